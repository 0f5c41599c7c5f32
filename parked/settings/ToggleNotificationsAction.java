package settings;

import app.presenter.DisplayElement;
import app.presenter.IntentAction;
import he.t_2;
import te.a_2;
import ue.n_2;

/**
 * When the flag is on, this shows the in-app notification settings element. Otherwise it launches
 * the NotificationSettings intent action.
 */
public final class ToggleNotificationsAction extends n_2 implements a_2 {
   public final SettingsPresenter presenter;

   public ToggleNotificationsAction(SettingsPresenter presenter) {
      super(0);
      this.presenter = presenter;
   }

   @Override
   public Object invoke() {
      if (this.presenter.settingsFlags.isEnabled()) {
         this.presenter.host.getViewComponent().display(DisplayElement.NotificationsSettingsElement.INSTANCE);
      } else {
         this.presenter.host.getViewComponent().launch(IntentAction.NotificationSettings.INSTANCE);
      }
      return t_2.a;
   }
}
