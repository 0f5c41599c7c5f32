/*
 * Builds the filter options a user may pick by asking AccessRights for five context rights and
 * blocking on each answer. It then adds options in a fixed order: three status options, three
 * media type options, two location options, then two duration and two size options. An option is
 * skipped whenever it is in hiddenFilters. Status, location and duration/size options also need
 * their matching right, while photo, video and audio need none. Nothing is stored between calls,
 * so every get() recomputes the list.
 */
package filters;

import app.comment2.Await;
import app.filter.AvailableFiltersResponse;
import app.filter.Filter;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import rights.AccessRights;
import rights.Feature;
import task.Deferred;

import java.util.ArrayList;
import java.util.List;

public final class AvailableFiltersImpl implements AvailableFiltersRepository {
    public final AccessRights accessRights;
    /**
     * Options in this list are left out of get()'s result even when the rights allow them;
     * matching uses List.contains, so it depends on the option singletons' equals.
     */
    public final List<Filter> hiddenFilters;

    /**
     * Nothing to clear, because get() builds a fresh list each time and keeps no cache.
     */
    @Override
    public void resetState() {
    }

    /**
     * The cast from List<? extends Filter> to List<Filter> is unchecked; within this class the
     * list is only read through contains.
     */
    public AvailableFiltersImpl(AccessRights accessRightsEntity, List<? extends Filter> hiddenFilters) {
        Intrinsics.checkNotNullParameter(accessRightsEntity, "accessRightsEntity");
        Intrinsics.checkNotNullParameter(hiddenFilters, "hiddenFilters");
        this.accessRights = accessRightsEntity;
        this.hiddenFilters = (List<Filter>) hiddenFilters;
    }

    /**
     * Default-argument form: when bit value 2 is set in mask, the given list is replaced by an
     * empty one, so nothing is hidden. For example, mask 2 with any list shows every permitted
     * option, and mask 0 uses the list as given.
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
        // All five rights are awaited one after another before any option is added. Unboxing with
        // booleanValue() would throw a NullPointerException if an awaited result were null.
        boolean hasCommentDriverRead = ((Boolean) Await.awaitWithDefaults(this.accessRights.hasContextRights(Feature.CommentReadFeature.CommentDriverRead.INSTANCE), null, 1, null)).booleanValue();
        boolean hasCommentTextRead = ((Boolean) Await.awaitWithDefaults(this.accessRights.hasContextRights(Feature.CommentReadFeature.CommentTextRead.INSTANCE), null, 1, null)).booleanValue();
        boolean hasCommentValueRead = ((Boolean) Await.awaitWithDefaults(this.accessRights.hasContextRights(Feature.CommentReadFeature.CommentValueRead.INSTANCE), null, 1, null)).booleanValue();
        boolean hasCommentAcknowledge = ((Boolean) Await.awaitWithDefaults(this.accessRights.hasContextRights(Feature.CommentReadFeature.CommentAcknowledge.INSTANCE), null, 1, null)).booleanValue();
        boolean hasConversationRead = ((Boolean) Await.awaitWithDefaults(this.accessRights.hasContextRights(Feature.CommentReadFeature.ConversationRead.INSTANCE), null, 1, null)).booleanValue();
        // Insertion order into this list is the order the options have in the response.
        ArrayList filters = new ArrayList();
        // Each status option has its own right, so a user may see any subset of all, active and
        // closed.
        if (hasCommentDriverRead) {
            Filter.StatusFilter.StatusOption.AllStatusOption allStatusOption = Filter.StatusFilter.StatusOption.AllStatusOption.INSTANCE;
            if (!this.hiddenFilters.contains(allStatusOption)) {
                filters.add(allStatusOption);
            }
        }
        if (hasCommentTextRead) {
            Filter.StatusFilter.StatusOption.ActiveStatusOption activeStatusOption = Filter.StatusFilter.StatusOption.ActiveStatusOption.INSTANCE;
            if (!this.hiddenFilters.contains(activeStatusOption)) {
                filters.add(activeStatusOption);
            }
        }
        if (hasCommentValueRead) {
            Filter.StatusFilter.StatusOption.ClosedStatusOption closedStatusOption = Filter.StatusFilter.StatusOption.ClosedStatusOption.INSTANCE;
            if (!this.hiddenFilters.contains(closedStatusOption)) {
                filters.add(closedStatusOption);
            }
        }
        // Media type options are not gated by any right; only hiddenFilters can remove them.
        Filter.TypeFilter.TypeGroup.PhotoTypeOption photoTypeOption = Filter.TypeFilter.TypeGroup.PhotoTypeOption.INSTANCE;
        if (!this.hiddenFilters.contains(photoTypeOption)) {
            filters.add(photoTypeOption);
        }
        Filter.TypeFilter.TypeGroup.VideoTypeOption videoTypeOption = Filter.TypeFilter.TypeGroup.VideoTypeOption.INSTANCE;
        if (!this.hiddenFilters.contains(videoTypeOption)) {
            filters.add(videoTypeOption);
        }
        Filter.TypeFilter.TypeGroup.AudioTypeOption audioTypeOption = Filter.TypeFilter.TypeGroup.AudioTypeOption.INSTANCE;
        if (!this.hiddenFilters.contains(audioTypeOption)) {
            filters.add(audioTypeOption);
        }
        // One right gates both location options, so they appear together unless one of them is
        // hidden.
        if (hasCommentAcknowledge) {
            Filter.TypeFilter.LocationFilter.NearbyLocationOption nearbyLocationOption = Filter.TypeFilter.LocationFilter.NearbyLocationOption.INSTANCE;
            if (!this.hiddenFilters.contains(nearbyLocationOption)) {
                filters.add(nearbyLocationOption);
            }
            Filter.TypeFilter.LocationFilter.RemoteLocationOption remoteLocationOption = Filter.TypeFilter.LocationFilter.RemoteLocationOption.INSTANCE;
            if (!this.hiddenFilters.contains(remoteLocationOption)) {
                filters.add(remoteLocationOption);
            }
        }
        // The ConversationRead right gates both duration options and both size options at once.
        if (hasConversationRead) {
            Filter.DurationFilter.DurationGroup.LongDurationOption longDurationOption = Filter.DurationFilter.DurationGroup.LongDurationOption.INSTANCE;
            if (!this.hiddenFilters.contains(longDurationOption)) {
                filters.add(longDurationOption);
            }
            Filter.DurationFilter.DurationGroup.ShortDurationOption shortDurationOption = Filter.DurationFilter.DurationGroup.ShortDurationOption.INSTANCE;
            if (!this.hiddenFilters.contains(shortDurationOption)) {
                filters.add(shortDurationOption);
            }
            Filter.DurationFilter.SizeFilter.LargeSizeOption largeSizeOption = Filter.DurationFilter.SizeFilter.LargeSizeOption.INSTANCE;
            if (!this.hiddenFilters.contains(largeSizeOption)) {
                filters.add(largeSizeOption);
            }
            Filter.DurationFilter.SizeFilter.SmallSizeOption smallSizeOption = Filter.DurationFilter.SizeFilter.SmallSizeOption.INSTANCE;
            if (!this.hiddenFilters.contains(smallSizeOption)) {
                filters.add(smallSizeOption);
            }
        }
        // Worked case: with only CommentTextRead granted and VideoTypeOption hidden, the result is
        // ActiveStatusOption, PhotoTypeOption, AudioTypeOption. The list is empty only if all
        // three media options are hidden and no gated option survives.
        return new AvailableFiltersResponse(filters);
    }
}
