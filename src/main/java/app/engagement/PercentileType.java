/*
 * Lists the display percentile bands. toScoreDomain fills them by position from
 * PercentileDomainType.
 */
package app.engagement;

public enum PercentileType {
    TOP,
    MIDDLE,
    BOTTOM
}
