/*
 * Singleton ActionEvent value that marks the loading state.
 */
package app.dialog;

public final class LoadingState implements ActionEvent {

    public static final LoadingState INSTANCE = new LoadingState();
}
