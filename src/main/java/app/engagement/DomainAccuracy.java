/*
 * Domain-side accuracy levels; buildOverview maps them to Accuracy through toImportance.
 */
package app.engagement;

public enum DomainAccuracy {
    HIGH,
    MEDIUM,
    LOW
}
