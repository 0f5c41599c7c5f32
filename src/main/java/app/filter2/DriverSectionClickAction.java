/*
 * Click handler for the comment section's all-status row; it does no work itself but wraps a
 * DriverSectionAction for the same option and hands it to the builder's onSelection.
 */
package app.filter2;

import app.filter.Filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DriverSectionClickAction extends Lambda implements Function0 {
  public final Filter.StatusFilter.StatusOption actionType;

  public final FilterSectionBuilder builder;

  @Override
  public Object invoke() {
    FilterSectionBuilder owner = builder;
    owner.onSelection.invoke(new DriverSectionAction(owner, actionType));
    return Unit.INSTANCE;
  }

  public DriverSectionClickAction(FilterSectionBuilder builder, Filter.StatusFilter.StatusOption actionType) {
    super(0);
    this.builder = builder;
    this.actionType = actionType;
  }
}
