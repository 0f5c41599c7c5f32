/*
 * Handles a failed improve-driver load by switching the presenter's shared view state to the error
 * view and then running the optional done callback. The exception's content is not read, so every
 * failure shows the same view.
 */
package driver.improve;

import app.dialog.ErrorState;
import kotlin.Unit;
import task.TranslatedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ImproveDriverErrorHandler extends Lambda implements Function1 {
   public final ImproveDriverPresenter presenter;
   public final Function0<Unit> onDone;

   public ImproveDriverErrorHandler(ImproveDriverPresenter presenter, Function0<Unit> onDone) {
      super(1);
      this.presenter = presenter;
      this.onDone = onDone;
   }

   public final void invoke(TranslatedException it) {
      this.presenter.viewState.setState(ErrorState.INSTANCE);
      Function0<Unit> onDone = this.onDone;
      if (onDone != null) {
         onDone.invoke();
      }

   }

   @Override
   public Object invoke(Object o) {
      this.invoke((TranslatedException) o);
      return Unit.INSTANCE;
   }
}
