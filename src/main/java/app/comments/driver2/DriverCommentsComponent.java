/*
 * Gathers the driver comments screen's dependencies under one component type without adding any
 * members.
 */
package app.comments.driver2;

public interface DriverCommentsComponent extends DriverCommentsProvider {
}
