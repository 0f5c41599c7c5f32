/*
 * Singleton ActionEvent value that marks the empty state.
 */
package app.dialog;

public final class EmptyState implements ActionEvent {

    public static final EmptyState INSTANCE = new EmptyState();
}
