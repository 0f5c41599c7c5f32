/*
 * Runs FilterPresenterImpl behind a FilterWorkerDispatcher over a CommentsStandIn session. Each
 * single option, once saved, must count as one selection and change the ALL tab's first page to
 * the listed comment ids. The presenter is given the session's selectedFilter and categories, and
 * the tab comes from the same session. Every call returns a value awaited with
 * CommentsStandIn.await, so each step finishes before the next starts. A final pair of options
 * checks that selections combine and that reset restores the full list.
 */
package app.filter;

import static org.junit.Assert.assertEquals;

import app.comment2.CommentsFilterType;
import app.comment2.CommentsInteractor;
import app.comment2.CommentsStandIn;
import app.comment2.InteractorGetPageResponse;
import filters.AvailableFiltersDispatcher;
import filters.AvailableFiltersImpl;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 14: each filter option chosen in the filter presenter narrows what the stand-in returns. */
@RunWith(RobolectricTestRunner.class)
public class CommentFilterTest {
    /**
     * A new session for each test, created in signIn and stopped in stop.
     */
    private CommentsStandIn app;

    @Before
    public void signIn() {
        app = new CommentsStandIn("manager@acme.example", "cx-acme");
    }

    @After
    public void stop() {
        app.server.stop();
    }

    /**
     * Loads the tab's first page and returns its comment ids in page order. The cast expects
     * loadFirstPage to resolve to an InteractorGetPageResponse.
     */
    private List<String> ids(CommentsInteractor tab) throws Exception {
        List<String> ids = new ArrayList<>();
        ((InteractorGetPageResponse) CommentsStandIn.await(tab.loadFirstPage())).comments.forEach(c -> ids.add(c.commentId.value));
        return ids;
    }

    @Test
    public void eachFilterNarrowsTheListTheBadgeCountsThemAndResetRestoresIt() throws Exception {
        // Available filters are built with all rights and an empty list. The presenter and those
        // filters each run on their own named worker.
        FilterInteractor filters = new FilterWorkerDispatcher(new FilterPresenterImpl(app.selectedFilter,
                new AvailableFiltersDispatcher(new AvailableFiltersImpl(CommentsStandIn.allRights(), List.of()), CommentsStandIn.named("available")),
                app.categories, false), CommentsStandIn.named("filters"));
        CommentsInteractor all = app.tab(CommentsFilterType.ALL);
        // A LinkedHashMap keeps insertion order, so the options are tried in the order listed.
        Map<Filter, List<String>> expected = new LinkedHashMap<>();
        // AllStatusOption still narrows the page. Its five ids lack cm-5 and cm-6, which the
        // unfiltered page of seven holds.
        expected.put(Filter.StatusFilter.StatusOption.AllStatusOption.INSTANCE, List.of("cm-4", "cm-1", "cm-2", "cm-3", "cm-7"));
        expected.put(Filter.StatusFilter.StatusOption.ActiveStatusOption.INSTANCE, List.of("cm-5"));
        expected.put(Filter.StatusFilter.StatusOption.ClosedStatusOption.INSTANCE, List.of("cm-6"));
        expected.put(Filter.TypeFilter.TypeGroup.PhotoTypeOption.INSTANCE, List.of("cm-4", "cm-1"));
        expected.put(Filter.TypeFilter.TypeGroup.VideoTypeOption.INSTANCE, List.of("cm-3", "cm-6"));
        expected.put(Filter.TypeFilter.TypeGroup.AudioTypeOption.INSTANCE, List.of("cm-2", "cm-7"));
        expected.put(Filter.TypeFilter.LocationFilter.NearbyLocationOption.INSTANCE, List.of("cm-2", "cm-6"));
        expected.put(Filter.TypeFilter.LocationFilter.RemoteLocationOption.INSTANCE, List.of("cm-4", "cm-1", "cm-5", "cm-3", "cm-7"));
        expected.put(Filter.DurationFilter.DurationGroup.LongDurationOption.INSTANCE, List.of("cm-1"));
        expected.put(Filter.DurationFilter.DurationGroup.ShortDurationOption.INSTANCE, List.of("cm-4", "cm-2", "cm-5", "cm-3", "cm-6", "cm-7"));
        expected.put(Filter.DurationFilter.SizeFilter.LargeSizeOption.INSTANCE, List.of("cm-1", "cm-2"));
        expected.put(Filter.DurationFilter.SizeFilter.SmallSizeOption.INSTANCE, List.of("cm-4", "cm-5", "cm-3", "cm-6", "cm-7"));
        // Loads the presenter's state once before any option is chosen.
        CommentsStandIn.await(filters.getCurrentState());
        for (Map.Entry<Filter, List<String>> option : expected.entrySet()) {
            // Each round selects one option, saves it, checks one selection and the ids, then
            // resets so the next option starts from nothing. The option's text labels a failing
            // assertion.
            CommentsStandIn.await(filters.filterSelected(option.getKey()));
            FilterState saved = CommentsStandIn.await(filters.saveSelection());
            assertEquals(option.getKey().toString(), 1, SelectedFilterKt.countSelected(saved.selectedFilter));
            assertEquals(option.getKey().toString(), option.getValue(), ids(all));
            CommentsStandIn.await(filters.resetSelection());
        }
        // These two options come from different groups. Audio's ids, cm-2 and cm-7, are both among
        // AllStatusOption's five, so the combined page equals the Audio list.
        CommentsStandIn.await(filters.filterSelected(Filter.StatusFilter.StatusOption.AllStatusOption.INSTANCE));
        CommentsStandIn.await(filters.filterSelected(Filter.TypeFilter.TypeGroup.AudioTypeOption.INSTANCE));
        assertEquals(2, SelectedFilterKt.countSelected(CommentsStandIn.await(filters.saveSelection()).selectedFilter));
        assertEquals(List.of("cm-2", "cm-7"), ids(all));
        // Reset clears both selections, and the page returns all seven comments.
        assertEquals(0, SelectedFilterKt.countSelected(CommentsStandIn.await(filters.resetSelection()).selectedFilter));
        assertEquals(List.of("cm-4", "cm-1", "cm-2", "cm-5", "cm-3", "cm-6", "cm-7"), ids(all));
    }
}
