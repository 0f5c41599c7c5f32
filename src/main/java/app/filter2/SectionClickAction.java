/*
 * Click handler for a plain filter row: it wraps a FilterItemClickAction for the same builder,
 * section and filter and hands it to onSelection, so tracking and selection happen only when that
 * deferred action runs.
 */
package app.filter2;

import app.filter.Filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SectionClickAction extends Lambda implements Function0 {
  public final FilterSectionBuilder.FilterSectionType sectionType;

  public final FilterSectionBuilder builder;

  public final Filter filterItem;

  @Override
  public Object invoke() {
    FilterSectionBuilder owner = builder;
    owner.onSelection.invoke(new FilterItemClickAction(owner, sectionType, filterItem));
    return Unit.INSTANCE;
  }

  public SectionClickAction(FilterSectionBuilder builder, FilterSectionBuilder.FilterSectionType sectionType, Filter filterItem) {
    super(0);
    this.builder = builder;
    this.sectionType = sectionType;
    this.filterItem = filterItem;
  }
}
