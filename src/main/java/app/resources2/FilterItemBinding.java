/*
 * Stateless binder that lets each list item choose its own row layout through getLayoutId and
 * binds the item to data-binding variable id 13.
 */
package app.resources2;

import app.filter2.FilterListItem;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import kotlin.jvm.internal.Intrinsics;

public final class FilterItemBinding implements OnItemBind<FilterListItem> {
    public static final FilterItemBinding INSTANCE = new FilterItemBinding();

    @Override
    public final void onItemBind(ItemBinding itemBinding, int position, FilterListItem item) {
        Intrinsics.checkNotNullParameter(itemBinding, "itemBinding");
        int layoutId = item.getLayoutId();
        // Variable id and layout are both set again on every bind, since the same ItemBinding
        // serves every position.
        itemBinding.variableId(13);
        itemBinding.layoutRes(layoutId);
    }
}
