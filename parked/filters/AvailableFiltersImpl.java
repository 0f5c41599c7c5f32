package filters;

import app.filter.AvailableFiltersResponse;
import app.filter.Filter;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import rights.AccessRights;
import rights.Feature;
import task.Deferred;

import java.util.ArrayList;
import java.util.List;

/**
 * Options are added in a fixed order, each only if its access right allows it and hiddenFilters
 * does not contain it. Hidden options are matched with contains, so by equals.
 */
public final class AvailableFiltersImpl implements AvailableFiltersRepository {
    public final AccessRights accessRights;
    public final List<Filter> hiddenFilters;

    /**
     * There is nothing to reset: get() rebuilds the list on every call from the rights and
     * hiddenFilters.
     */
    @Override
    public void resetState() {
    }

    public AvailableFiltersImpl(AccessRights accessRightsEntity, List<? extends Filter> hiddenFilters) {
        Intrinsics.checkNotNullParameter(accessRightsEntity, "accessRightsEntity");
        Intrinsics.checkNotNullParameter(hiddenFilters, "hiddenFilters");
        this.accessRights = accessRightsEntity;
        // Kept by reference, so later changes to the caller's list show up in the next get().
        this.hiddenFilters = (List<Filter>) hiddenFilters;
    }

    /**
     * Default-argument entry point: when bit 2 of mask is set, the passed list is ignored and
     * nothing is hidden. For example, mask 2 with any list gives an empty hiddenFilters.
     */
    public AvailableFiltersImpl(AccessRights accessRightsEntity, List list, int mask) {
        if ((mask & 2) != 0) {
            list = EmptyList.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(accessRightsEntity, "accessRightsEntity");
        Intrinsics.checkNotNullParameter(list, "hiddenFilters");
        this.accessRights = accessRightsEntity;
        this.hiddenFilters = list;
    }

    @Override
    public AvailableFiltersResponse get() {
        // All five rights are awaited one after another before any option is built, so get() waits
        // for every check even when later ones go unused.
        boolean hasCommentDriverRead = ((Boolean) Deferred.DefaultImpls.awaitWithDefaults$default(this.accessRights.hasAccess(Feature.Access.CommentDriverRead.INSTANCE), null, 1, null)).booleanValue();
        boolean hasCommentTextRead = ((Boolean) Deferred.DefaultImpls.awaitWithDefaults$default(this.accessRights.hasAccess(Feature.Access.CommentTextRead.INSTANCE), null, 1, null)).booleanValue();
        boolean hasCommentValueRead = ((Boolean) Deferred.DefaultImpls.awaitWithDefaults$default(this.accessRights.hasAccess(Feature.Access.CommentValueRead.INSTANCE), null, 1, null)).booleanValue();
        boolean hasCommentAcknowledge = ((Boolean) Deferred.DefaultImpls.awaitWithDefaults$default(this.accessRights.hasAccess(Feature.Access.CommentAcknowledge.INSTANCE), null, 1, null)).booleanValue();
        boolean hasConversationRead = ((Boolean) Deferred.DefaultImpls.awaitWithDefaults$default(this.accessRights.hasAccess(Feature.Access.ConversationRead.INSTANCE), null, 1, null)).booleanValue();
        ArrayList filters = new ArrayList();
        // Status options follow the order All, Active, Closed, each tied to its own comment right.
        if (hasCommentDriverRead) {
            Filter.StatusFilter.Option.AllStatusOption allStatusOption = Filter.StatusFilter.Option.AllStatusOption.INSTANCE;
            if (!this.hiddenFilters.contains(allStatusOption)) {
                filters.add(allStatusOption);
            }
        }
        if (hasCommentTextRead) {
            Filter.StatusFilter.Option.ActiveStatusOption activeStatusOption = Filter.StatusFilter.Option.ActiveStatusOption.INSTANCE;
            if (!this.hiddenFilters.contains(activeStatusOption)) {
                filters.add(activeStatusOption);
            }
        }
        if (hasCommentValueRead) {
            Filter.StatusFilter.Option.ClosedStatusOption closedStatusOption = Filter.StatusFilter.Option.ClosedStatusOption.INSTANCE;
            if (!this.hiddenFilters.contains(closedStatusOption)) {
                filters.add(closedStatusOption);
            }
        }
        // Media type options need no access right; only hiddenFilters can drop them.
        Filter.MediaFilter.TypeOption.PhotoTypeOption photoTypeOption = Filter.MediaFilter.TypeOption.PhotoTypeOption.INSTANCE;
        if (!this.hiddenFilters.contains(photoTypeOption)) {
            filters.add(photoTypeOption);
        }
        Filter.MediaFilter.TypeOption.VideoTypeOption videoTypeOption = Filter.MediaFilter.TypeOption.VideoTypeOption.INSTANCE;
        if (!this.hiddenFilters.contains(videoTypeOption)) {
            filters.add(videoTypeOption);
        }
        Filter.MediaFilter.TypeOption.AudioTypeOption audioTypeOption = Filter.MediaFilter.TypeOption.AudioTypeOption.INSTANCE;
        if (!this.hiddenFilters.contains(audioTypeOption)) {
            filters.add(audioTypeOption);
        }
        // Both location options depend on the same right and appear together unless one is hidden.
        if (hasCommentAcknowledge) {
            Filter.MediaFilter.LocationOption.NearbyLocationOption nearbyLocationOption = Filter.MediaFilter.LocationOption.NearbyLocationOption.INSTANCE;
            if (!this.hiddenFilters.contains(nearbyLocationOption)) {
                filters.add(nearbyLocationOption);
            }
            Filter.MediaFilter.LocationOption.RemoteLocationOption remoteLocationOption = Filter.MediaFilter.LocationOption.RemoteLocationOption.INSTANCE;
            if (!this.hiddenFilters.contains(remoteLocationOption)) {
                filters.add(remoteLocationOption);
            }
        }
        // All four metric options share the conversation read right.
        if (hasConversationRead) {
            Filter.MetricFilter.DurationOption.LongDurationOption longDurationOption = Filter.MetricFilter.DurationOption.LongDurationOption.INSTANCE;
            if (!this.hiddenFilters.contains(longDurationOption)) {
                filters.add(longDurationOption);
            }
            Filter.MetricFilter.DurationOption.ShortDurationOption shortDurationOption = Filter.MetricFilter.DurationOption.ShortDurationOption.INSTANCE;
            if (!this.hiddenFilters.contains(shortDurationOption)) {
                filters.add(shortDurationOption);
            }
            Filter.MetricFilter.SizeOption.LargeSizeOption largeSizeOption = Filter.MetricFilter.SizeOption.LargeSizeOption.INSTANCE;
            if (!this.hiddenFilters.contains(largeSizeOption)) {
                filters.add(largeSizeOption);
            }
            Filter.MetricFilter.SizeOption.SmallSizeOption smallSizeOption = Filter.MetricFilter.SizeOption.SmallSizeOption.INSTANCE;
            if (!this.hiddenFilters.contains(smallSizeOption)) {
                filters.add(smallSizeOption);
            }
        }
        // With every right denied, the result still holds the three media type options unless they
        // are hidden.
        return new AvailableFiltersResponse(filters);
    }
}
