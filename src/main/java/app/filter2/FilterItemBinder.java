/*
 * Item binder for the dialog's top-level list: each FilterListItem supplies its own layout.
 */
package app.filter2;

import kotlin.jvm.internal.Intrinsics;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public final class FilterItemBinder implements OnItemBind {
    public static final FilterItemBinder instance = new FilterItemBinder();

    @Override
    public final void onItemBind(ItemBinding itemBinding, int index, Object item) {
        // Any item that is not a FilterListItem fails this cast with ClassCastException.
        FilterListItem listItem = (FilterListItem) item;
        Intrinsics.checkNotNullParameter(itemBinding, "itemBinding");
        int layoutId = listItem.getLayoutId();
        // binding variable id 13, layout taken from the item
        itemBinding.set(13, layoutId);
    }
}
