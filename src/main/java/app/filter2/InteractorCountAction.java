/*
 * Deferred action that SelectionCallback sends when a header is toggled; it selects nothing and
 * returns the interactor's current state.
 */
package app.filter2;

import app.filter.FilterInteractor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InteractorCountAction extends Lambda implements Function0 {
  public final FilterSectionBuilder builder;

  @Override
  public Object invoke() {
    FilterInteractor interactor = builder.filterInteractor;
    return interactor.getCurrentState();
  }

  public InteractorCountAction(FilterSectionBuilder builder) {
    super(0);
    this.builder = builder;
  }
}
