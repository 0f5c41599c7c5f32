/*
 * Same eight names as java.math.RoundingMode, declared alphabetically, so the ordinals differ.
 */
package app.format;

public enum RoundingStrategy {
    CEILING,
    DOWN,
    FLOOR,
    HALF_DOWN,
    HALF_EVEN,
    HALF_UP,
    UNNECESSARY,
    UP
}
