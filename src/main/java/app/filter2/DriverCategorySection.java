/*
 * Holds the observable list behind the category tab. setCategories rebuilds it from a FilterState:
 * a default entry first, then one row per available category. Each row is marked selected when it
 * equals the current selection and carries a CategorySelectAction. Tapping a row hands a deferred
 * categorySelected request to onCategorySelected and then calls onClear, which
 * FilterDialogViewModel wires to set the tab index back to 0.
 */
package app.filter2;

import androidx.databinding.ObservableArrayList;
import app.filter.Category;
import app.filter.FilterInteractor;
import app.filter.FilterState;
import app.filter.SelectedFilter;
import com.jalvevel.manager.R;
import java.util.ArrayList;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import task.Deferred;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public final class DriverCategorySection implements FilterListItem {
    public final OnItemBind<SelectableItem> itemBinding;
    public final ObservableArrayList<SelectableItem> items;
    public final Function1<Function0<? extends Deferred<FilterState>>, Unit> onCategorySelected;
    public final Function0<Unit> onClear;
    public final FilterInteractor filterInteractor;
    public final int layoutId;

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    public DriverCategorySection(FilterInteractor filterInteractor, Function1 onCategorySelected, int layoutId, Function0 onClear, int defaultsMask) {
        Intrinsics.checkNotNullParameter(filterInteractor, "filterInteractor");
        // Bit 4 of defaultsMask replaces layoutId with category_list; FilterDialogViewModel passes
        // 4, so its 0 is never used.
        int resolvedLayoutId = (defaultsMask & 4) != 0 ? R.layout.category_list : layoutId;
        this.filterInteractor = filterInteractor;
        this.onCategorySelected = onCategorySelected;
        this.layoutId = resolvedLayoutId;
        this.onClear = onClear;
        this.itemBinding = SelectableItemBinder.instance;
        this.items = new ObservableArrayList<>();
    }

    public final void setCategories(FilterState filterState) {
        // An empty category list leaves the previous items in place rather than clearing them.
        if (filterState.availableCategories.isEmpty()) {
            return;
        }
        this.items.clear();
        SelectedFilter selectedFilter = filterState.selectedFilter;
        // A selected sub-driver takes precedence over its driver, so with both set only the
        // sub-driver row is marked selected.
        Category selected = selectedFilter.subDriver;
        if (selected == null) {
            selected = selectedFilter.driver;
        }
        // The default entry is selected only when nothing is. Its action carries the current
        // selection, which is null in that case, so tapping it only clears highlights and calls
        // onClear.
        this.items.add(new DefaultDriverItem(0, selected == null, new CategorySelectAction(this, selected), 1));
        ObservableArrayList<SelectableItem> items = this.items;
        Iterable categories = filterState.availableCategories;
        // Presized to the category count, or to 10 when the iterable is not a Collection.
        ArrayList<DriverCategoryItem> mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(categories, 10));
        for (Category category : (Iterable<Category>) categories) {
            DriverCategoryItem selectableItem;
            // Driver and sub-driver rows differ only in layout; any other Category subtype throws
            // NoWhenBranchMatchedException.
            if (category instanceof Category.DriverCategory) {
                String legacyDriver = category.getLegacyDriver();
                String name = category.getName();
                // Captured before category may be nulled below, so the row still shows as
                // selected.
                boolean areEqual = Intrinsics.areEqual(selected, category);
                // choosing the already selected category clears the selection
                if (Intrinsics.areEqual(selected, category)) {
                    category = null;
                }
                selectableItem = new DriverCategoryItem(R.layout.category_driver_item, legacyDriver, name, areEqual, new CategorySelectAction(this, category));
            } else {
                if (!(category instanceof Category.SubDriverCategory)) {
                    throw new NoWhenBranchMatchedException();
                }
                String legacyDriver2 = category.getLegacyDriver();
                String name2 = category.getName();
                boolean areEqual2 = Intrinsics.areEqual(selected, category);
                if (Intrinsics.areEqual(selected, category)) {
                    category = null;
                }
                selectableItem = new DriverCategoryItem(R.layout.category_subdriver_item, legacyDriver2, name2, areEqual2, new CategorySelectAction(this, category));
            }
            mapped.add(selectableItem);
        }
        items.addAll(mapped);
    }
}
