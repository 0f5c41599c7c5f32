/*
 * Contract for the component that displays a given DialogCommand.
 */
package app.presenter;

public interface DialogPresenter {

  public void showDialog(DialogCommand dialogCommand);

}
