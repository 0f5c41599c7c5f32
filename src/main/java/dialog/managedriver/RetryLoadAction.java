/*
 * Retry callback installed after a failed load in the priority dialog; invoking it calls loadData,
 * which shows the loading view and reloads the driver.
 */
package dialog.managedriver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RetryLoadAction extends Lambda<Unit> implements Function0<Unit> {
  public final PriorityDriverViewModel presenter;

  public RetryLoadAction(PriorityDriverViewModel presenter) {
    super(0);
    this.presenter = presenter;
  }

  @Override
  public Unit invoke() {
    this.presenter.loadData();
    return Unit.INSTANCE;
  }
}
