package presentation;

import java.util.List;

import app.common.Page;
import app.dialog.DiffableItem;
import app.dialog.ListLoader;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A ListLoader in paging's words: the first page is loaded by loadInitial, each later one by
 * loadAfter with its key. Callbacks get the items and the key of the page after them.
 */
public interface PagedItemsSource extends ListLoader {
    void loadInitial(Function2<? super List<? extends DiffableItem>, ? super Page, Unit> callback);

    void loadAfter(Page page, Function2<? super List<? extends DiffableItem>, ? super Page, Unit> callback);

    @Override
    default void observeItems(Function2<? super List<? extends DiffableItem>, ? super Page, Unit> callback) {
        loadInitial(callback);
    }

    @Override
    default void fetchItems(Page page, Function2<? super List<? extends DiffableItem>, ? super Page, Unit> callback) {
        loadAfter(page, callback);
    }
}
