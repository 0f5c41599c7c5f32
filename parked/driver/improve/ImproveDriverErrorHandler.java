package driver.improve;

import app.dialog.ErrorState;
import he.t_2;
import task.TranslatedException;
import te.a_2;
import te.l_2;
import ue.n_2;

/**
 * Failure handler. It switches to the error view, whose retry goes back through loading and
 * refetches.
 */
public final class ImproveDriverErrorHandler extends n_2 implements l_2 {
   public final ImproveDriverPresenter presenter;
   public final a_2<t_2> onDone;

   public ImproveDriverErrorHandler(ImproveDriverPresenter presenter, a_2<t_2> onDone) {
      super(1);
      this.presenter = presenter;
      this.onDone = onDone;
   }

   public final void invoke(TranslatedException it) {
      this.presenter.viewState.setState(ErrorState.INSTANCE);
      // This callback is optional. It runs only after the state has changed.
      a_2<t_2> onDone = this.onDone;
      if (onDone != null) {
         onDone.invoke();
      }

   }

   @Override
   public Object invoke(Object o) {
      this.invoke((TranslatedException) o);
      return t_2.a;
   }
}
