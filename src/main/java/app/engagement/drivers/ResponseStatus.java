/*
 * Priority response states; REJECTED turns a PRIORITY score into the OTHER classification.
 */
package app.engagement.drivers;

public enum ResponseStatus {
    ACCEPTED,
    REJECTED
}
