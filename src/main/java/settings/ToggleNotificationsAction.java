/*
 * Click action for the notifications row that checks the same flag the presenter used for the
 * switch's starting value. When the flag is enabled, it shows the notifications settings display
 * element; otherwise it presents the notification settings intent action.
 */
package settings;

import app.presenter.DisplayElement;
import app.presenter.IntentAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ToggleNotificationsAction extends Lambda implements Function0 {
   public final SettingsPresenter presenter;

   public ToggleNotificationsAction(SettingsPresenter presenter) {
      super(0);
      this.presenter = presenter;
   }

   @Override
   public Object invoke() {
      if (this.presenter.settingsFlags.isEnabled()) {
         this.presenter.host.getViewComponent().showDisplay(DisplayElement.NotificationsSettingsElement.INSTANCE);
      } else {
         this.presenter.host.getViewComponent().present(IntentAction.NotificationSettings.INSTANCE);
      }
      return Unit.INSTANCE;
   }
}
