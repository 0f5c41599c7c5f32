/*
 * Picks the comment tab that a filter configuration starts on, using its date filter and its
 * unread filter.
 */
package app.comment2;

import app.filter.Filter;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class FilterConfigurationKt {

    @NotNull
    public static final CommentsFilterType toDefaultTab(@NotNull FilterConfiguration filterConfiguration) {
        Intrinsics.checkNotNullParameter(filterConfiguration, "<this>");
        Filter.DateFilter sensitiveFilter = filterConfiguration.sensitiveFilter;
        CommentsFilterType filterType;
        // An any-date filter gives NEW only when the unread filter is the unrated option; a null
        // unread filter or any other rating gives ALL.
        if (Intrinsics.areEqual(sensitiveFilter, Filter.DateFilter.AnyDateOption.INSTANCE)) {
            if (Intrinsics.areEqual(filterConfiguration.unreadFilter, Filter.RatingFilter.UnratedOption.INSTANCE)) {
                filterType = CommentsFilterType.NEW;
            } else {
                filterType = CommentsFilterType.ALL;
            }
        } else {
            // Only the recent-date option maps to SENSITIVE; any other date filter throws
            // NoWhenBranchMatchedException.
            if (!Intrinsics.areEqual(sensitiveFilter, Filter.DateFilter.RecentDateOption.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }
            filterType = CommentsFilterType.SENSITIVE;
        }

        return filterType;
    }
}
