package me.tatarka.bindingcollectionadapter2;

import androidx.paging.AsyncPagedListDiffer;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.RecyclerView;

import java.util.AbstractList;

import me.tatarka.bindingcollectionadapter2.recyclerview.R;

/**
 * Stand-in for bindingcollectionadapter2's paging module (me.tatarka.bindingcollectionadapter2:
 * bindingcollectionadapter-paging 4.0.0, which no registry serves): the one member the app calls,
 * for paging 2's PagedList. The served BindingRecyclerViewAdapter binds the items and paging's
 * AsyncPagedListDiffer diffs each new PagedList and loads pages as items are read.
 */
public class PagedBindingRecyclerViewAdapters {

    @SuppressWarnings("unchecked")
    public static <T> void setAdapter(RecyclerView recyclerView, ItemBinding<? super T> itemBinding, PagedList<T> items,
            BindingRecyclerViewAdapter<T> adapter, BindingRecyclerViewAdapter.ItemIds<? super T> itemIds,
            BindingRecyclerViewAdapter.ViewHolderFactory viewHolderFactory, AsyncDifferConfig<T> diffConfig) {
        if (itemBinding == null) {
            throw new IllegalArgumentException("itemBinding must not be null");
        }
        BindingRecyclerViewAdapter<T> current = (BindingRecyclerViewAdapter<T>) recyclerView.getAdapter();
        BindingRecyclerViewAdapter<T> target = adapter != null ? adapter
                : current != null ? current : new BindingRecyclerViewAdapter<T>();
        target.setItemBinding(itemBinding);
        if (diffConfig == null || items == null) {
            target.setItems(items);
        } else {
            PagedItems<T> shown = (PagedItems<T>) recyclerView.getTag(R.id.bindingcollectiondapter_list_id);
            if (shown == null) {
                shown = new PagedItems<>(new AsyncPagedListDiffer<>(new AdapterListUpdateCallback(target), diffConfig));
                recyclerView.setTag(R.id.bindingcollectiondapter_list_id, shown);
                target.setItems(shown);
            }
            shown.differ.submitList(items);
        }
        target.setItemIds(itemIds);
        target.setViewHolderFactory(viewHolderFactory);
        if (target != current) {
            recyclerView.setAdapter(target);
        }
    }

    /** The differ's current items; reading one lets the PagedList load around it. */
    static final class PagedItems<T> extends AbstractList<T> {
        final AsyncPagedListDiffer<T> differ;

        PagedItems(AsyncPagedListDiffer<T> differ) {
            this.differ = differ;
        }

        @Override
        public T get(int index) {
            return differ.getItem(index);
        }

        @Override
        public int size() {
            return differ.getItemCount();
        }
    }
}
