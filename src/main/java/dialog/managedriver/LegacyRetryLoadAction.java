/*
 * Retry callback installed after a failed load in the legacy dialog; invoking it calls loadData,
 * which shows the loading view and requests the driver again.
 */
package dialog.managedriver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LegacyRetryLoadAction extends Lambda<Unit> implements Function0<Unit> {
  public final LegacyDriverViewModel presenter;

  public LegacyRetryLoadAction(LegacyDriverViewModel presenter) {
    super(0);
    this.presenter = presenter;
  }

  @Override
  public Unit invoke() {
    this.presenter.loadData();
    return Unit.INSTANCE;
  }
}
