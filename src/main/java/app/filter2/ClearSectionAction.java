/*
 * Zero-argument callback for a section's default row; when the section has a current filter, it
 * hands the builder's onSelection a FilterStateLoader built for that filter.
 */
package app.filter2;

import app.filter.Filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearSectionAction extends Lambda implements Function0 {
  public final FilterSectionBuilder builder;

  public final Filter filterItem;

  @Override
  public Object invoke() {
    FilterSectionBuilder owner = builder;
    Filter filterItem = this.filterItem;
    // A null filter means nothing is chosen in the section, which is when the default row shows as
    // selected, so nothing is sent.
    if (filterItem != null) {
      owner.onSelection.invoke(new FilterStateLoader(owner, filterItem));
    }

    return Unit.INSTANCE;
  }

  public ClearSectionAction(FilterSectionBuilder builder, Filter filterItem) {
    super(0);
    this.builder = builder;
    this.filterItem = filterItem;
  }
}
