/*
 * Chooses the row layout for each item in the improve-driver list by the item's type, for the
 * binding collection adapter. One stateless shared INSTANCE serves every list.
 */
package app.improve.driver;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import app.dialog.DiffableItem;
import kotlin.jvm.internal.Intrinsics;
import app.share.ShareDialogItem;
import com.jalvevel.manager.R;
import improve.ui.ImproveResourceItem;

public final class ImproveItemBinder implements OnItemBind {
    public final static ImproveItemBinder INSTANCE = new ImproveItemBinder();

    @Override
    final public void onItemBind(ItemBinding itemBinding, int position, Object item) {
        // An argument that is not a DiffableItem fails this cast with ClassCastException before
        // any other check.
        DiffableItem diffableItem = (DiffableItem)item;
        Intrinsics.checkNotNullParameter(itemBinding, "itemBinding");
        // Header items get the header layout and resource items the resource layout. Any other
        // type, or null, yields null, which the next check rejects with an exception.
        Integer layout = diffableItem instanceof ShareDialogItem ?
                Integer.valueOf(R.layout.improve_item_header) : diffableItem instanceof ImproveResourceItem ?
                Integer.valueOf(R.layout.improve_driver_resources_item_resource) : null;
        Intrinsics.checkNotNull(layout);
        int layout1 = layout;
        itemBinding.variableId(13);
        itemBinding.layoutRes(layout1);
    }

}
