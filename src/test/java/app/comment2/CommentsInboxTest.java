/*
 * Runs the app's comment interactors against the local server, with the page size cut to 3 so that
 * the seven comments of the all tab span three pages. The first test walks each tab by passing the
 * previous page's nextPage cursor. The second subscribes to the tabs' unread count, marks the new
 * tab read and waits for the badge to follow. Each test gets a fresh CommentsStandIn, whose server
 * is stopped afterwards.
 */
package app.comment2;

import static app.comment2.CommentsStandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.common.ContextId;
import app.observer.ObserverImpl;
import app.observer.ObserverKey;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.Unit;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 13: the comments inbox of the selected context against the stand-in, pages of 3. */
@RunWith(RobolectricTestRunner.class)
public class CommentsInboxTest {
    private CommentsStandIn app;

    @Before
    public void signIn() {
        app = new CommentsStandIn("manager@acme.example", "cx-acme");
        // The page size is set before any request, so every load in the test uses pages of 3.
        app.server.store().config().put("pageSize", 3);
    }

    @After
    public void stop() {
        app.server.stop();
    }

    /**
     * Keeps the ids in the page's order, so the assertions check order as well as content.
     */
    private static List<String> ids(InteractorGetPageResponse page) {
        List<String> ids = new ArrayList<>();
        page.comments.forEach(c -> ids.add(c.commentId.value));
        return ids;
    }

    @Test
    public void eachTabListsAndPagesItsComments() throws Exception {
        CommentsInteractor all = app.tab(CommentsFilterType.ALL);
        InteractorGetPageResponse first = await(all.loadFirstPage());
        // The all tab lists comments in the server's order, not by id: cm-4, cm-1 and cm-2 come
        // first.
        assertEquals(List.of("cm-4", "cm-1", "cm-2"), ids(first));
        // The all tab's page carries no unread summary, unlike the new tab's page below.
        assertNull(first.unreadCountSummary);
        InteractorGetPageResponse second = await(all.loadPage(new InteractorPagedGetRequest(first.nextPage)));
        assertEquals(List.of("cm-5", "cm-3", "cm-6"), ids(second));
        InteractorGetPageResponse last = await(all.loadPage(new InteractorPagedGetRequest(second.nextPage)));
        assertEquals(List.of("cm-7"), ids(last));
        // The third page holds the seventh comment alone and has no nextPage, which ends the
        // paging.
        assertNull(last.nextPage);

        InteractorGetPageResponse unread = await(app.tab(CommentsFilterType.NEW).loadFirstPage());
        assertEquals(List.of("cm-4", "cm-1", "cm-5"), ids(unread));
        // The summary counts all 5 unread comments, though the page shows only 3 of them.
        assertEquals(5, unread.unreadCountSummary.commentCount);
        assertEquals(List.of("cm-4"), ids(await(app.tab(CommentsFilterType.SENSITIVE).loadFirstPage())));
    }

    @Test
    public void theTabsShowTheUnreadCountAndMarkAsReadClearsIt() throws Exception {
        CommentsTabsConfigInteractor tabs = app.tabsConfig();
        List<UnreadCount> badges = new CopyOnWriteArrayList<>();
        InteractorResponse config = await(tabs.build());
        // The observer runs on its own worker, so it writes into a CopyOnWriteArrayList that the
        // test thread reads.
        config.unreadCountObservable.add(new ObserverKey(null, 1), true, false, new ObserverImpl<>(CommentsStandIn.named("badges"), count -> {
            badges.add(count);
            return Unit.INSTANCE;
        }));
        assertEquals(List.of(CommentsFilterType.ALL.filterConfiguration, CommentsFilterType.NEW.filterConfiguration,
                CommentsFilterType.SENSITIVE.filterConfiguration), config.filterConfigurations);
        // The 5 matches the unread summary the new tab reports.
        awaitBadge(badges, new UnreadCount(5, 1));

        await(app.tab(CommentsFilterType.NEW).markAsRead());
        // After the mark-read, the badge drops to zero, the repository reloads zero, and the new
        // tab comes back empty.
        awaitBadge(badges, new UnreadCount(0, 0));
        assertEquals(new UnreadCount(0, 0), await(app.repository.loadUnreadCount(new ContextId("cx-acme"))));
        assertEquals(List.of(), ids(await(app.tab(CommentsFilterType.NEW).loadFirstPage())));
    }

    /**
     * Polls up to 200 times at 25 ms, about 5 seconds, until the latest badge equals the expected
     * one. If no badge has arrived by then, reading the last element throws instead of failing the
     * assertion.
     */
    private static void awaitBadge(List<UnreadCount> badges, UnreadCount expected) throws InterruptedException {
        for (int i = 0; i < 200 && (badges.isEmpty() || !badges.get(badges.size() - 1).equals(expected)); i++) {
            Thread.sleep(25);
        }
        assertEquals(expected, badges.get(badges.size() - 1));
    }
}
