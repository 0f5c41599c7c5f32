/*
 * Chooses the layout for each item of a bound list: a ResourceCardItem gets the resource card
 * layout, bound through variable id 13, and one shared INSTANCE serves every list.
 */
package app.improve3;

import app.resources3.ResourceCardItem;

import com.jalvevel.manager.R;

import app.dialog.DiffableItem;

import kotlin.jvm.internal.Intrinsics;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public final class ImproveResourcesItemBinder implements OnItemBind {
    public static final ImproveResourcesItemBinder INSTANCE;

    @Override
    public final void onItemBind(ItemBinding itemBinding, int position, Object item) {
        DiffableItem diffableItem = (DiffableItem) item;
        Intrinsics.checkNotNullParameter(itemBinding, "itemBinding");
        Integer layout;
        if (diffableItem instanceof ResourceCardItem) {
            layout = R.layout.improve_resources_item_resource;
        } else {
            layout = null;
        }

        // Any item that is not a ResourceCardItem, including null, leaves layout null, and this
        // check then throws instead of binding a row.
        Intrinsics.checkNotNull(layout);
        int layoutRes = layout;
        // 13 is the id of the item variable in the layout
        itemBinding.set(13, layoutRes);
    }

    static {
        ImproveResourcesItemBinder instance = new ImproveResourcesItemBinder();
        INSTANCE = instance;
    }
}
