/*
 * Click action for the help centre row: it first records the help-centre selection in analytics,
 * then asks the view component to open a web browser intent, and returns Unit.
 */
package settings;

import app.analytics.selection.SettingsSelection;
import app.presenter.IntentAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HelpCentreAction extends Lambda implements Function0 {
   public final SettingsPresenter presenter;

   public HelpCentreAction(SettingsPresenter presenter) {
      super(0);
      this.presenter = presenter;
   }

   @Override
   public Object invoke() {
      this.presenter.host.getAnalytics().track(SettingsSelection.HelpCentre.INSTANCE);
      this.presenter.host.getViewComponent().present(new IntentAction.WebBrowser("https://help.company.example", null, false, 6));
      return Unit.INSTANCE;
   }
}
