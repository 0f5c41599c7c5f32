/*
 * Loads DiffableItem lists, fetchItems for a given Page and observeItems without one. Both reply
 * with the items plus a Page.
 */
package app.dialog;

import java.util.List;

import app.common.Page;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface ListLoader {
    void fetchItems(Page page, Function2<? super List<? extends DiffableItem>, ? super Page, Unit> callback);

    void observeItems(Function2<? super List<? extends DiffableItem>, ? super Page, Unit> callback);
}
