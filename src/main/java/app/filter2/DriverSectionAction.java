/*
 * Deferred work run through onSelection for the all-status option: it logs a DRIVER type selection
 * to analytics, then asks the interactor to select the stored option and returns that result.
 */
package app.filter2;

import app.analytics.Analytics;
import app.analytics.selection.FilterSelection;
import app.filter.Filter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DriverSectionAction extends Lambda implements Function0 {
  public final Filter.StatusFilter.StatusOption actionType;

  public final FilterSectionBuilder builder;

  @Override
  public Object invoke() {
    Analytics analytics = builder.filterRepository;
    FilterSelection.SelectType event = new FilterSelection.SelectType(FilterSelection.SelectType.TypeOption.DRIVER);
    // Tracking happens first, so the event is sent even if filterSelected later fails.
    analytics.track(event);
    return builder.filterInteractor.filterSelected(actionType);
  }

  public DriverSectionAction(FilterSectionBuilder builder, Filter.StatusFilter.StatusOption actionType) {
    super(0);
    this.builder = builder;
    this.actionType = actionType;
  }
}
