/*
 * Forwards each DialogCommand to a DialogPresenter. It wraps the command in a
 * ShowDialogContinuation and passes that to the stored Launcher's execute.
 */
package app.presenter;

import task.Launcher;

public final class DialogPresenterMainThreadDispatcher implements DialogDispatcher {

  public final DialogPresenter presenter;
  public final Launcher mainThreadWorker;

  public DialogPresenterMainThreadDispatcher(
          DialogPresenter dialogPresenter, Launcher mainThreadWorker) {
    presenter = dialogPresenter;
    this.mainThreadWorker = mainThreadWorker;
  }

  @Override
  public void showDialog(DialogCommand command) {
    mainThreadWorker.execute(new ShowDialogContinuation(this, command, null));
  }

}
