/*
 * Item binder for the category list: each SelectableItem supplies its own layout, so default,
 * driver and sub-driver rows get different views.
 */
package app.filter2;

import kotlin.jvm.internal.Intrinsics;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public final class SelectableItemBinder implements OnItemBind {
    public static final SelectableItemBinder instance = new SelectableItemBinder();

    @Override
    public final void onItemBind(ItemBinding itemBinding, int index, Object item) {
        // Any item that is not a SelectableItem fails this cast with ClassCastException.
        SelectableItem selectableItem = (SelectableItem) item;
        Intrinsics.checkNotNullParameter(itemBinding, "itemBinding");
        int layoutId = selectableItem.getLayoutId();
        // binding variable id 13, layout taken from the item
        itemBinding.set(13, layoutId);
    }
}
