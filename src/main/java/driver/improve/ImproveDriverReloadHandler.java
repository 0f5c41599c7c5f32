/*
 * Reloads improve-driver data each time the lesson-progress observable emits. It asks the
 * interactor for a new deferred on every event and passes it through the presenter's refresh, so
 * the usual data and error handlers apply.
 */
package driver.improve;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ImproveDriverReloadHandler extends Lambda implements Function1 {
   public final ImproveDriverPresenter presenter;

   public ImproveDriverReloadHandler(ImproveDriverPresenter presenter) {
      super(1);
      this.presenter = presenter;
   }

   public final void invoke(Unit it) {
      ImproveDriverPresenter.refresh(this.presenter, this.presenter.interactor.get(), null, 1);
   }

   @Override
   public Object invoke(Object o) {
      this.invoke((Unit) o);
      return Unit.INSTANCE;
   }
}
