/*
 * Reload step run from the dialogs flow set up by ContextSwitchHandler: on each Unit it refetches
 * contexts like refresh does. It leaves the current view state in place until ContextsListUpdater
 * or ErrorStateHandler replaces it.
 */
package app.contexts2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReloadContextsAction extends Lambda implements Function1 {
  public final ContextsSwitcherInteractor switcher;

  public ReloadContextsAction(ContextsSwitcherInteractor switcher) {
    super(1);
    this.switcher = switcher;
  }

  @Override
  public Object invoke(Object o) {
    Intrinsics.checkNotNullParameter((Unit) o, "it");
    ContextsSwitcherInteractor switcher = this.switcher;
    switcher.interactor.getContexts().onSuccess(new ContextsListUpdater(switcher)).onError(new ErrorStateHandler(switcher));
    return Unit.INSTANCE;
  }
}
