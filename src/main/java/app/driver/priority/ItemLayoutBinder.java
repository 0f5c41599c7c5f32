/*
 * Picks the row layout for each item in the suggested-priority list by the item's type. TitleId
 * rows get the story layout and ClassNameId rows the checkmark layout, and one shared stateless
 * INSTANCE serves every list.
 */
package app.driver.priority;

import com.jalvevel.manager.R;

import app.dialog.DiffableItem;
import app.item.keys.ClassNameId;
import app.item.keys.TitleId;

import kotlin.jvm.internal.Intrinsics;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public final class ItemLayoutBinder implements OnItemBind {

    public static final app.driver.priority.ItemLayoutBinder INSTANCE = new app.driver.priority.ItemLayoutBinder();

    @Override
    public final void onItemBind(ItemBinding itemBinding, int index, Object item) {

        DiffableItem diffableItem = (DiffableItem) item;

        Intrinsics.checkNotNullParameter(itemBinding, "itemBinding");

        Integer layout = null;
        if (diffableItem instanceof TitleId) {
            layout = R.layout.priorities_why_suggested_story_item;
        } else if (diffableItem instanceof ClassNameId) {
            layout = R.layout.priorities_why_suggested_checkmark_item;
        }

        // Any other item type leaves layout null, so this throws rather than bind a row with no
        // layout.
        Intrinsics.checkNotNull(layout);
        int intValue = layout.intValue();
        // 13 is the binding variable id the item is bound under in the chosen layout.
        itemBinding.set(13, intValue);

    }
}
