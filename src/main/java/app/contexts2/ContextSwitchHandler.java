/*
 * Runs once, from the ContextsSwitcherInteractor constructor, against the ContextSwitcher's
 * data-invalid registry. The observer it adds is a flow from the app's dialog helper wrapping
 * ReloadContextsAction, which refetches contexts into the same switcher. Because selectionDialog
 * is read here, it must be set before this runs.
 */
package app.contexts2;

import app.observer.ObserverRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Given the data-invalid registry, adds to it, under the selectionDialog key, a dialog observer
 * that reloads the contexts.
 */
public final class ContextSwitchHandler extends Lambda implements Function1 {
  public final ContextsSwitcherInteractor switcher;

  public ContextSwitchHandler(ContextsSwitcherInteractor switcher) {
    super(1);
    this.switcher = switcher;
  }

  @Override
  public Object invoke(Object o) {
    ObserverRegistry registry = (ObserverRegistry) o;
    Intrinsics.checkNotNullParameter(registry, "it");
    ContextsSwitcherInteractor switcher = this.switcher;
    ObserverRegistry.Defaults.add(registry, switcher.selectionDialog, false, false, switcher.appServiceHelpers.getDialogs().asFlow(new ReloadContextsAction(this.switcher)), 4, null);
    return Unit.INSTANCE;
  }
}
