/*
 * Failure callback of getContexts: whatever the TranslatedException, it only switches the
 * switcher's view state to ErrorState, which the interactor maps to the error view; the items list
 * keeps its previous contents.
 */
package app.contexts2;

import app.dialog.ErrorState;

import task.TranslatedException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorStateHandler extends Lambda implements Function1 {
  public final ContextsSwitcherInteractor switcher;

  public ErrorStateHandler(ContextsSwitcherInteractor switcher) {
    super(1);
    this.switcher = switcher;
  }

  @Override
  public Object invoke(Object o) {
    Intrinsics.checkNotNullParameter((TranslatedException) o, "it");
    this.switcher.viewState.setState(ErrorState.INSTANCE);
    return Unit.INSTANCE;
  }
}
