/*
 * Success callback for the legacy dialog's load. It formats the set header with the loaded
 * driver's name, then switches the page to the content view. The subdriver name wins when present;
 * if it is null the driver name is used, so driver "A" with subdriver "B" gives a header naming
 * "B".
 */
package dialog.managedriver;

import com.jalvevel.manager.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.dialog.LoadingState;

import app.engagement.EngagementDriver;

import app.interactor.DriverResult;

public final class SetHeaderHandler extends Lambda<Unit> implements Function1<DriverResult, Unit> {
  public final LegacyDriverViewModel presenter;

  public SetHeaderHandler(LegacyDriverViewModel presenter) {
    super(1);
    this.presenter = presenter;
  }

  @Override
  public Unit invoke(DriverResult it) {
    LegacyDriverViewModel viewModel = this.presenter;
    EngagementDriver driver = it.driver;
    String name;
    if ((name = driver.subdriverName) == null) {
      name = driver.driverName;
    }

    viewModel.headerText.set(viewModel.stringResolver.getString(R.string.mcp_set_header, new Object[] { name }));
    // The state changes only after the header is set, so the content view appears with its text
    // already filled.
    this.presenter.pageController.setState(LoadingState.INSTANCE);
    return Unit.INSTANCE;
  }
}
