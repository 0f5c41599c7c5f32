/*
 * Failure callback for the priority dialog's load. It switches the page to the error view and sets
 * the retry callback to RetryLoadAction, so pressing retry reloads the driver instead of removing
 * it. The exception is not inspected.
 */
package dialog.managedriver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.dialog.ErrorState;

import task.TranslatedException;

public final class LoadErrorHandler extends Lambda<Unit> implements Function1<TranslatedException, Unit> {
  public final PriorityDriverViewModel presenter;

  public LoadErrorHandler(PriorityDriverViewModel presenter) {
    super(1);
    this.presenter = presenter;
  }

  @Override
  public Unit invoke(TranslatedException it) {
    this.presenter.pageController.setState(ErrorState.INSTANCE);
    PriorityDriverViewModel viewModel = this.presenter;
    viewModel.loadingState.setOnRetry(new RetryLoadAction(viewModel));
    return Unit.INSTANCE;
  }
}
