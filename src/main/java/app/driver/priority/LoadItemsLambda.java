/*
 * Success callback for the priority fetch. It turns the returned story strings into rows, adds one
 * trailing ClassNameId row, pushes the rows into the view model's diffing list and then switches
 * the dialog to its content view. For stories ["a", "b"] the list becomes TitleId("a"),
 * TitleId("b"), then a ClassNameId holding the resolved R.string.mcp_learn_more_set text.
 */
package app.driver.priority;

import app.dialog.DiffableItem;
import app.dialog.LoadingState;
import app.item.keys.ClassNameId;
import app.item.keys.TitleId;

import com.jalvevel.manager.R;

import interactor.PriorityResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

public final class LoadItemsLambda extends Lambda implements Function1 {

    public final SuggestedPriorityViewModel viewModel;

    public LoadItemsLambda(SuggestedPriorityViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object o) {
        PriorityResult items = (PriorityResult) o;

        Intrinsics.checkNotNullParameter(items, "it");
        final SuggestedPriorityViewModel viewModel = this.viewModel;

        DiffObservableList<DiffableItem> itemModel = viewModel.itemsState;
        Iterable ids = items.data.stories;

        List<DiffableItem> data;
        if (ids == null) {
            data = null;
        } else {
            // Capacity is the size of ids when it is a Collection, otherwise 10.
            ArrayList titles = new ArrayList(CollectionsKt.collectionSizeOrDefault(ids, 10));
            Iterator it = ids.iterator();
            while (it.hasNext()) {
                titles.add(new TitleId((String) it.next()));
            }
            // Copied into a mutable list so the trailing row can be appended below.
            data = CollectionsKt.toMutableList(titles);
        }
        // Null stories still give a list, so the trailing row is always added and the list is
        // never empty.
        if (data == null) {
            data = new ArrayList<>();
        }

        data.add(new ClassNameId(viewModel.stringResolver.getString(R.string.mcp_learn_more_set)));
        // update diffs the new rows against the current ones with ItemDiffCallback and notifies
        // the bound adapter.
        itemModel.update(data);

        // LoadingState maps to R.id.content_view in the view model's StateHolder, so this reveals
        // the filled list.
        viewModel.state.setState(LoadingState.INSTANCE);

        return Unit.INSTANCE;

    }
}
