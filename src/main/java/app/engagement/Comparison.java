/*
 * Position of a score relative to a reference: above, below or at it.
 */
package app.engagement;

public enum  Comparison {
    ABOVE,
    BELOW,
    AT;
}
