/*
 * Lists the domain percentile bands. toScoreDomain maps them by position to PercentileType.
 */
package app.engagement;

public enum PercentileDomainType {
    TOP,
    MIDDLE,
    BOTTOM
}
