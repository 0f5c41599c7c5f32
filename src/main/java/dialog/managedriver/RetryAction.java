/*
 * Retry callback installed after a failed removal in the priority dialog; invoking it calls retry,
 * which shows the loading view and removes again.
 */
package dialog.managedriver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RetryAction extends Lambda<Unit> implements Function0<Unit> {
  public final PriorityDriverViewModel presenter;

  public RetryAction(PriorityDriverViewModel presenter) {
    super(0);
    this.presenter = presenter;
  }

  @Override
  public Unit invoke() {
    this.presenter.retry();
    return Unit.INSTANCE;
  }
}
