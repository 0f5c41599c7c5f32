package driver.improve;

import he.t_2;
import te.l_2;
import ue.n_2;

/**
 * Refetches when lesson progress changes. The current view state stays until the new result's
 * handler sets one.
 */
public final class ImproveDriverReloadHandler extends n_2 implements l_2 {
   public final ImproveDriverPresenter presenter;

   public ImproveDriverReloadHandler(ImproveDriverPresenter presenter) {
      super(1);
      this.presenter = presenter;
   }

   public final void invoke(t_2 it) {
      ImproveDriverPresenter.refresh(this.presenter, this.presenter.interactor.get(), null, 1);
   }

   @Override
   public Object invoke(Object o) {
      this.invoke((t_2) o);
      return t_2.a;
   }
}
