/*
 * Pins the behaviour of FilterParamsKt's two functions. toFilterParameter turns one filter option
 * singleton into a query key/value Pair, or into null for an option that adds nothing.
 * toFetchRequest turns a CommentsRequest into a FetchRequest. The second test checks that the
 * chosen options' pairs and the categories' ids come out in argument order, beside the tab's own
 * filter configuration, the context id and the sort field name.
 */
package app.comments3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.comment2.CommentSortOrder;
import app.comment2.CommentsFilterType;
import app.comment2.CommentsRequest;
import app.common.ContextId;
import app.filter.Category;
import app.filter.CategoryId;
import app.filter.Filter;
import app.filter.SelectedFilter;
import java.util.List;
import kotlin.Pair;
import org.junit.Test;

/** The filter-to-query rules the comments request is built with (job 14). */
public class FilterParamsTest {

    @Test
    public void eachFilterOptionBecomesItsQueryPair() {
        // The three StatusOption singletons share one key, filter[question.type], and differ only
        // in the value: scale, text and value.
        assertEquals(new Pair<>("filter[question.type]", "scale"), FilterParamsKt.toFilterParameter(Filter.StatusFilter.StatusOption.AllStatusOption.INSTANCE));
        assertEquals(new Pair<>("filter[question.type]", "text"), FilterParamsKt.toFilterParameter(Filter.StatusFilter.StatusOption.ActiveStatusOption.INSTANCE));
        assertEquals(new Pair<>("filter[question.type]", "value"), FilterParamsKt.toFilterParameter(Filter.StatusFilter.StatusOption.ClosedStatusOption.INSTANCE));
        // The three TypeGroup options share filter[answer.responseType]; AudioTypeOption gives
        // promoter, a mapping the deep-link tests rely on.
        assertEquals(new Pair<>("filter[answer.responseType]", "detractor"), FilterParamsKt.toFilterParameter(Filter.TypeFilter.TypeGroup.PhotoTypeOption.INSTANCE));
        assertEquals(new Pair<>("filter[answer.responseType]", "passive"), FilterParamsKt.toFilterParameter(Filter.TypeFilter.TypeGroup.VideoTypeOption.INSTANCE));
        assertEquals(new Pair<>("filter[answer.responseType]", "promoter"), FilterParamsKt.toFilterParameter(Filter.TypeFilter.TypeGroup.AudioTypeOption.INSTANCE));
        // Values are plain strings passed on verbatim, suffix included; the two LocationFilter
        // options differ only in that suffix on filter[answer.acknowledgedAt].
        assertEquals(new Pair<>("filter[answer.acknowledgedAt]", "null$ne"), FilterParamsKt.toFilterParameter(Filter.TypeFilter.LocationFilter.NearbyLocationOption.INSTANCE));
        assertEquals(new Pair<>("filter[answer.acknowledgedAt]", "null"), FilterParamsKt.toFilterParameter(Filter.TypeFilter.LocationFilter.RemoteLocationOption.INSTANCE));
        // DurationGroup and SizeFilter options both compare against 0; the key, noteCount or
        // count, tells which count is filtered.
        assertEquals(new Pair<>("filter[message.noteCount]", "0$gt"), FilterParamsKt.toFilterParameter(Filter.DurationFilter.DurationGroup.LongDurationOption.INSTANCE));
        assertEquals(new Pair<>("filter[message.noteCount]", "0$eq"), FilterParamsKt.toFilterParameter(Filter.DurationFilter.DurationGroup.ShortDurationOption.INSTANCE));
        assertEquals(new Pair<>("filter[message.count]", "0$gt"), FilterParamsKt.toFilterParameter(Filter.DurationFilter.SizeFilter.LargeSizeOption.INSTANCE));
        assertEquals(new Pair<>("filter[message.count]", "0$eq"), FilterParamsKt.toFilterParameter(Filter.DurationFilter.SizeFilter.SmallSizeOption.INSTANCE));
        assertEquals(new Pair<>("filter[answer.sensitive]", "true"), FilterParamsKt.toFilterParameter(Filter.DateFilter.RecentDateOption.INSTANCE));
        // UnratedOption is the only option here whose key is not in the filter[...] form.
        assertEquals(new Pair<>("unread", "true"), FilterParamsKt.toFilterParameter(Filter.RatingFilter.UnratedOption.INSTANCE));
        // AnyDateOption gives null, so whoever builds the query list must drop null results rather
        // than add them as pairs.
        assertNull(FilterParamsKt.toFilterParameter(Filter.DateFilter.AnyDateOption.INSTANCE));
    }

    @Test
    public void theRequestCarriesTheChosenOptionsCategoriesTabFilterAndOrder() {
        // For a DriverCategory, the request takes the id given as the second argument,
        // cat-autonomy.
        Category.DriverCategory autonomy = new Category.DriverCategory("Autonomy", new CategoryId("cat-autonomy"), "autonomy", "", false);
        // For a SubDriverCategory, the request takes the second CategoryId, cat-loyalty, not the
        // first one, cat-engagement, as the categoryIds assertion below shows.
        Category.SubDriverCategory loyalty = new Category.SubDriverCategory("Loyalty", new CategoryId("cat-engagement"), "engagement", "Engagement", new CategoryId("cat-loyalty"), "loyalty", "", false);
        // The null slots add nothing to the request. The pairs come out in slot order:
        // AudioTypeOption gives the promoter pair first, and LargeSizeOption gives the
        // message.count pair second.
        SelectedFilter selected = new SelectedFilter(null, Filter.TypeFilter.TypeGroup.AudioTypeOption.INSTANCE, Filter.DurationFilter.SizeFilter.LargeSizeOption.INSTANCE, null, autonomy, loyalty);

        FetchRequest newTab = FilterParamsKt.toFetchRequest(new CommentsRequest(new ContextId("cx-acme"), selected, CommentsFilterType.NEW.filterConfiguration, CommentSortOrder.createdAt));
        assertEquals("cx-acme", newTab.contextIdValue);
        assertEquals(List.of(new Pair<>("filter[answer.responseType]", "promoter"), new Pair<>("filter[message.count]", "0$gt")), newTab.selectedFilters.filterQueryParameters);
        // The ids come back as app.comments3.CategoryId, not as the app.filter.CategoryId the
        // categories were built with.
        assertEquals(List.of(new app.comments3.CategoryId("cat-autonomy"), new app.comments3.CategoryId("cat-loyalty")), newTab.selectedFilters.categoryIds);
        // The NEW tab's configuration becomes a DTO with its first slot null and unread=true in
        // its second; the sensitive tab below fills the first slot instead.
        assertEquals(new FilterConfigurationDTO(null, new Pair<>("unread", "true")), newTab.filterConfiguration);
        assertEquals("createdAt", newTab.sortBy);

        // An empty SelectedFilter gives an empty pair list, not null.
        FetchRequest sensitiveTab = FilterParamsKt.toFetchRequest(new CommentsRequest(new ContextId("cx-acme"), new SelectedFilter(), CommentsFilterType.SENSITIVE.filterConfiguration, CommentSortOrder.commentRank));
        assertEquals(List.of(), sensitiveTab.selectedFilters.filterQueryParameters);
        assertEquals(new FilterConfigurationDTO(new Pair<>("filter[answer.sensitive]", "true"), null), sensitiveTab.filterConfiguration);
        // sortBy is the name of the CommentSortOrder constant, as a string.
        assertEquals("commentRank", sensitiveTab.sortBy);
    }
}
