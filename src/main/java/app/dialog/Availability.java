/*
 * One boolean query, isEnabled, that each implementer answers from its own state.
 */
package app.dialog;

public interface Availability {
    boolean isEnabled();
}
