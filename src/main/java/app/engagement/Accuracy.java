/*
 * Three-level accuracy rating, from HIGH down to LOW, returned by Participation.getAccuracy.
 */
package app.engagement;

public enum Accuracy {
    HIGH,
    MEDIUM,
    LOW;
}
