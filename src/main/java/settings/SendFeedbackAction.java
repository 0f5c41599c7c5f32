/*
 * Click action for the feedback row: after tracking the selection, it builds an email subject and
 * body from string resources and presents the email intent through the view component.
 */
package settings;

import app.analytics.selection.SettingsSelection;
import app.presenter.IntentAction;
import com.jalvevel.manager.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SendFeedbackAction extends Lambda implements Function0 {
   public final SettingsPresenter presenter;

   public SendFeedbackAction(SettingsPresenter presenter) {
      super(0);
      this.presenter = presenter;
   }

   @Override
   public Object invoke() {
      this.presenter.host.getAnalytics().track(SettingsSelection.SendFeedback.INSTANCE);
      String subject = this.presenter.host.getStringResources().getString(R.string.settings_send_feedback_subject);
      // The template's arguments go in this order: version label in the form name (code), OS
      // version, device model, user id. They are positional, so reordering them changes which
      // placeholder each one fills.
      String body = this.presenter.host.getStringResources().getString(R.string.settings_send_feedback_template, this.presenter.getVersionLabel(), this.presenter.host.getPreferences().getOsVersion(), this.presenter.host.getPreferences().getDeviceModel(), this.presenter.host.getPreferences().getUserId());
      this.presenter.host.getViewComponent().present(new IntentAction.SendEmail("support@company.example", subject, body));
      return Unit.INSTANCE;
   }
}
