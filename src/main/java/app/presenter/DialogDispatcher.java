/*
 * Contract for sending a DialogCommand on to be shown, returning nothing.
 */
package app.presenter;

public interface DialogDispatcher {
	public void showDialog(DialogCommand dialogCommand);
}
