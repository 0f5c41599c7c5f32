/*
 * Checks how PagingDataSource turns its ListLoader into paging callbacks. The loader records each
 * request and answers synchronously: observeItems returns item "first" with next key p2, and
 * fetchItems returns "after-" plus the key, with the key plus "+" as the next key. loadInitial
 * goes through observeItems and the uncounted onResult with a null previous key, loadAfter fetches
 * by its given key, and loadBefore reaches neither loader method. All three calls only post work,
 * which runs when the main looper is idled.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.paging.PageKeyedDataSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.common.Page;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The paging source asks its ListLoader for pages on a later main-looper turn and hands each
 * result, with the next page's key, to paging's callbacks.
 */
@RunWith(RobolectricTestRunner.class)
public class PagingDataSourceTest {

    /**
     * A minimal DiffableItem whose identity is its id string.
     */
    private static final class Item implements DiffableItem {
        final String id;
        Item(String id) { this.id = id; }
        @Override public String getItemId() { return id; }
        @Override public boolean isSameItem(Object other) { return other instanceof Item && ((Item) other).id.equals(id); }
    }

    /**
     * Written by the loader in call order: "observe" for observeItems, and the Page itself for
     * fetchItems.
     */
    private final List<Object> requests = new ArrayList<>();
    private final List<Object> results = new ArrayList<>();

    private final ListLoader loader = new ListLoader() {
        @Override
        public void fetchItems(Page page, Function2<? super List<? extends DiffableItem>, ? super Page, Unit> callback) {
            requests.add(page);
            callback.invoke(Collections.singletonList(new Item("after-" + page.value)), new Page(page.value + "+"));
        }

        @Override
        public void observeItems(Function2<? super List<? extends DiffableItem>, ? super Page, Unit> callback) {
            requests.add("observe");
            callback.invoke(Collections.singletonList(new Item("first")), new Page("p2"));
        }
    };

    @Test
    public void firstPageIsObservedAndLaterPagesAreFetchedByTheirKey() {
        PagingDataSource source = new PagingDataSource(loader);
        source.loadInitial(new PageKeyedDataSource.LoadInitialParams<>(20, false),
                new PageKeyedDataSource.LoadInitialCallback<Page, DiffableItem>() {
                    @Override
                    public void onResult(List<DiffableItem> data, int position, int totalCount, Page previous, Page next) {
                        // Fails if the source reports a position and a total count instead of just
                        // the keys.
                        throw new AssertionError("counted result");
                    }

                    @Override
                    public void onResult(List<DiffableItem> data, Page previous, Page next) {
                        assertNull(previous);
                        results.add(data.get(0).getItemId() + " next=" + next.value);
                    }
                });
        PageKeyedDataSource.LoadCallback<Page, DiffableItem> after = new PageKeyedDataSource.LoadCallback<Page, DiffableItem>() {
            @Override
            public void onResult(List<DiffableItem> data, Page adjacent) {
                results.add(data.get(0).getItemId() + " next=" + adjacent.value);
            }
        };
        // Key p2 is the one observeItems returned, so the fetched page is "after-p2" with next key
        // p2+.
        source.loadAfter(new PageKeyedDataSource.LoadParams<>(new Page("p2"), 20), after);
        // Its result would reach the same callback, so the exact result list below also shows that
        // it produced nothing.
        source.loadBefore(new PageKeyedDataSource.LoadParams<>(new Page("p0"), 20), after);
        // Nothing loads inside the calls themselves.
        assertTrue(requests.isEmpty());

        shadowOf(Looper.getMainLooper()).idle();
        // Compares against a fresh Page("p2"), so this check relies on Page's equals.
        assertEquals(List.of("observe", new Page("p2")), requests);
        assertEquals(List.of("first next=p2", "after-p2 next=p2+"), results);
    }
}
