/*
 * Singleton ActionEvent value that marks the error state.
 */
package app.dialog;

public final class ErrorState implements ActionEvent {

    public static final ErrorState INSTANCE = new ErrorState();
}
