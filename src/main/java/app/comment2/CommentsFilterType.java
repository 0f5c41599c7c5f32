package app.comment2;

import app.filter.Filter;

/**
 * The comments tabs and the filter each one applies (FilterConfigurationKt.toDefaultTab maps
 * back): ALL every comment, NEW the unread ones, SENSITIVE the sensitive ones.
 */
public enum CommentsFilterType {
    ALL(new FilterConfiguration(Filter.DateFilter.AnyDateOption.INSTANCE, null, null)),
    NEW(new FilterConfiguration(Filter.DateFilter.AnyDateOption.INSTANCE, Filter.RatingFilter.UnratedOption.INSTANCE, null)),
    SENSITIVE(new FilterConfiguration(Filter.DateFilter.RecentDateOption.INSTANCE, null, null));

    public final FilterConfiguration filterConfiguration;

    CommentsFilterType(FilterConfiguration filterConfiguration) {
        this.filterConfiguration = filterConfiguration;
    }
}
