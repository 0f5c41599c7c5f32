/*
 * Failure callback for the legacy dialog's load. It switches the page to the error view and sets
 * the retry callback to LegacyRetryLoadAction, so pressing retry reloads the driver instead of
 * saving. The exception itself is ignored.
 */
package dialog.managedriver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.dialog.ErrorState;

import task.TranslatedException;

public final class LegacyLoadErrorHandler extends Lambda<Unit> implements Function1<TranslatedException, Unit> {
  public final LegacyDriverViewModel presenter;

  public LegacyLoadErrorHandler(LegacyDriverViewModel presenter) {
    super(1);
    this.presenter = presenter;
  }

  @Override
  public Unit invoke(TranslatedException it) {
    this.presenter.pageController.setState(ErrorState.INSTANCE);
    LegacyDriverViewModel viewModel = this.presenter;
    viewModel.loadingState.setOnRetry(new LegacyRetryLoadAction(viewModel));
    return Unit.INSTANCE;
  }
}
