/*
 * Forwards each DisplayElement to a DisplayPresenter. It wraps the element in a
 * PushDisplayContinuation and passes that to the stored Launcher's execute.
 */
package app.presenter;

import kotlin.jvm.internal.Intrinsics;
import task.Launcher;

public final class DisplayPresenterMainThreadDispatcher implements DisplayDispatcher {

  public final DisplayPresenter displayPresenter;
  public final Launcher mainThreadWorker;

  public DisplayPresenterMainThreadDispatcher(
          DisplayPresenter displayPresenter,
          Launcher mainThreadWorker
          ) {
    this.displayPresenter = displayPresenter;
    this.mainThreadWorker = mainThreadWorker;
  }

  @Override
  public void pushDisplay(DisplayElement displayElement) {
    // A null element throws here, before anything reaches the Launcher.
    Intrinsics.checkNotNullParameter(displayElement, "displayElement");
    mainThreadWorker.execute(new PushDisplayContinuation(this, displayElement, null));
  }

}
