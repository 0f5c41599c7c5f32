/*
 * Retry callback installed after a failed save in the legacy dialog; invoking it calls retry,
 * which shows the loading view and attempts the save again.
 */
package dialog.managedriver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LegacyRetryAction extends Lambda<Unit> implements Function0<Unit> {
  public final LegacyDriverViewModel presenter;

  public LegacyRetryAction(LegacyDriverViewModel presenter) {
    super(0);
    this.presenter = presenter;
  }

  @Override
  public Unit invoke() {
    this.presenter.retry();
    return Unit.INSTANCE;
  }
}
