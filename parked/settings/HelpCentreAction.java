package settings;

import app.analytics.selection.SettingsSelection;
import app.presenter.IntentAction;
import he.t_2;
import te.a_2;
import ue.n_2;

/**
 * Records the selection first, then opens the help centre in a web browser. The tap is logged
 * before the launch is attempted.
 */
public final class HelpCentreAction extends n_2 implements a_2 {
   public final SettingsPresenter presenter;

   public HelpCentreAction(SettingsPresenter presenter) {
      super(0);
      this.presenter = presenter;
   }

   @Override
   public Object invoke() {
      this.presenter.host.getAnalytics().trackSelection(SettingsSelection.HelpCentre.INSTANCE);
      this.presenter.host.getViewComponent().launch(new IntentAction.WebBrowser("https://help.company.example", null, false, 6));
      return t_2.a;
   }
}
