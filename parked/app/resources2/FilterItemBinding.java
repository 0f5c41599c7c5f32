package app.resources2;

import app.filter2.FilterListItem;

import itembinding.AdapterConfig;
import itembinding.ItemBinder;

import kotlin.jvm.internal.Intrinsics;

public final class FilterItemBinding implements ItemBinder<FilterListItem> {
    /**
     * Holds no state, so one shared instance serves every list.
     */
    public static final FilterItemBinding INSTANCE = new FilterItemBinding();

    @Override
    public final void bind(AdapterConfig itemBinding, int position, FilterListItem item) {
        Intrinsics.checkNotNullParameter(itemBinding, "itemBinding");
        // Each item supplies its own layout, so mixed item types share this binder under one fixed
        // variable id.
        int layoutId = item.getLayoutId();
        itemBinding.variableId = 13;
        itemBinding.layoutId = layoutId;
    }
}
