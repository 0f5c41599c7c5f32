package me.tatarka.bindingcollectionadapter2;

import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.collections.AsyncDiffObservableList;
import me.tatarka.bindingcollectionadapter2.recyclerview.R;

/**
 * Stand-in for bindingcollectionadapter2's viewpager2 module (me.tatarka.bindingcollectionadapter2:
 * bindingcollectionadapter-viewpager2 4.0.0, which no registry serves): the one member the app
 * calls. A ViewPager2 takes a RecyclerView adapter, so the served BindingRecyclerViewAdapter and
 * AsyncDiffObservableList do the work.
 */
public class BindingViewPager2Adapters {

    @SuppressWarnings("unchecked")
    public static <T> void setAdapter(ViewPager2 viewPager, ItemBinding<T> itemBinding, List<T> items,
            BindingRecyclerViewAdapter<T> adapter, BindingRecyclerViewAdapter.ItemIds<? super T> itemIds,
            BindingRecyclerViewAdapter.ViewHolderFactory viewHolderFactory, AsyncDifferConfig<T> diffConfig) {
        if (itemBinding == null) {
            viewPager.setAdapter(null);
            return;
        }
        BindingRecyclerViewAdapter<T> current = (BindingRecyclerViewAdapter<T>) viewPager.getAdapter();
        BindingRecyclerViewAdapter<T> target = adapter != null ? adapter
                : current != null ? current : new BindingRecyclerViewAdapter<T>();
        target.setItemBinding(itemBinding);
        if (diffConfig == null || items == null) {
            target.setItems(items);
        } else {
            // One diffing list per pager, kept in its tag, so new item lists are diffed against the shown one.
            AsyncDiffObservableList<T> shown = (AsyncDiffObservableList<T>) viewPager.getTag(R.id.bindingcollectiondapter_list_id);
            if (shown == null) {
                shown = new AsyncDiffObservableList<>(diffConfig);
                viewPager.setTag(R.id.bindingcollectiondapter_list_id, shown);
                target.setItems(shown);
            }
            shown.update(items);
        }
        target.setItemIds(itemIds);
        target.setViewHolderFactory(viewHolderFactory);
        if (target != current) {
            viewPager.setAdapter(target);
        }
    }
}
