/*
 * Click callback for the comment section's default choice: it finds the category held in the
 * filter state and hands onSelection a FilterDefaultAction that selects it again through the
 * interactor.
 */
package app.filter2;

import app.filter.Category;
import app.filter.FilterState;
import app.filter.SelectedFilter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFilterClickAction extends Lambda implements Function0 {
  public final FilterSectionBuilder builder;
  public final FilterState filterState;

  @Override
  public Object invoke() {
    // The sub-driver wins; the driver is used only when no sub-driver is set, and when both are
    // null nothing is dispatched.
    SelectedFilter selected = filterState.selectedFilter;
    Category category = selected.subDriver;
    if (category == null) {
      category = selected.driver;
    }

    Category defaultFilter = category;
    if (defaultFilter != null) {
      FilterSectionBuilder owner = builder;
      owner.onSelection.invoke(new FilterDefaultAction(owner, defaultFilter));
    }

    return Unit.INSTANCE;
  }

  public DefaultFilterClickAction(FilterState filterState, FilterSectionBuilder builder) {
    super(0);
    this.filterState = filterState;
    this.builder = builder;
  }
}
