/*
 * Deferred selection passed to onSelection that selects the stored category again through the
 * builder's interactor and returns categorySelected's result unchanged.
 */
package app.filter2;

import app.filter.Category;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FilterDefaultAction extends Lambda implements Function0 {
  public final Category defaultFilter;

  public final FilterSectionBuilder builder;

  @Override
  public Object invoke() {
    return builder.filterInteractor.categorySelected(defaultFilter);
  }

  public FilterDefaultAction(FilterSectionBuilder builder, Category defaultFilter) {
    super(0);
    this.builder = builder;
    this.defaultFilter = defaultFilter;
  }
}
