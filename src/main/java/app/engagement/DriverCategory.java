/*
 * Four driver categories: strengths, priorities, suggested priorities and all the rest.
 */
package app.engagement;

public enum DriverCategory {
    STRENGTH,
    PRIORITY,
    SUGGESTED_PRIORITY,
    OTHER
}
