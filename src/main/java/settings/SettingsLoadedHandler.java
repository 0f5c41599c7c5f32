/*
 * Builds the settings list once the settings response arrives, replaces the presenter's items with
 * it, and then runs the optional completion callback.
 */
package settings;

import app.settings.SettingsResponse;
import com.jalvevel.manager.R;
import kotlin.Unit;
import settings.items.SettingsAppVersionItem;
import settings.items.SettingsDashboardSwitcherItem;
import settings.items.SettingsDivider;
import settings.items.SettingsLogoutItem;
import settings.items.SettingsViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class SettingsLoadedHandler extends Lambda implements Function1 {
   public final SettingsPresenter presenter;
   public final Function0<Unit> onComplete;

   public SettingsLoadedHandler(SettingsPresenter presenter, Function0<Unit> onComplete) {
      super(1);
      this.presenter = presenter;
      this.onComplete = onComplete;
   }

   /**
    * Row order: user header, dashboard switcher only when the response allows switching, divider,
    * notification, help centre and feedback rows, divider, logout, app version.
    */
   public final void invoke(SettingsResponse it) {
      ArrayList list = new ArrayList();
      list.add(new SettingsViewModel(it.employee, it.companyName));
      if (it.canSwitchDashboards) {
         list.add(new SettingsDashboardSwitcherItem(this.presenter.notificationSettings));
      }

      list.add(new SettingsDivider());
      // Flag 8 keeps the shared notifications switch and drops the divider. Flag 10 also replaces
      // the toggle with a new switch set to false. Flag 2 replaces the toggle but keeps the passed
      // divider value of true, so only the feedback row has a divider.
      SettingsPresenter.addItem(this.presenter, list, R.string.settings_notification_settings_title, this.presenter.notificationsSwitch, new ToggleNotificationsAction(this.presenter), false, 8);
      SettingsPresenter.addItem(this.presenter, list, R.string.settings_help_centre_title, null, new HelpCentreAction(this.presenter), false, 10);
      SettingsPresenter.addItem(this.presenter, list, R.string.settings_feedback_title, null, new SendFeedbackAction(this.presenter), true, 2);
      list.add(new SettingsDivider());
      list.add(new SettingsLogoutItem(this.presenter.host, this.presenter.notificationSettings));
      list.add(new SettingsAppVersionItem(this.presenter.host, this.presenter.getVersionLabel()));
      // Replacing the whole list lets the diffing list compute changes against the previous
      // content.
      this.presenter.items.update(list);
      Function0<Unit> onComplete = this.onComplete;
      if (onComplete != null) {
         onComplete.invoke();
      }

   }

   @Override
   public Object invoke(Object o) {
      this.invoke((SettingsResponse) o);
      return Unit.INSTANCE;
   }
}
