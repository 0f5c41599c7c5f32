/*
 * Shared, stateless binder that maps every list item, whatever its type or position, to the
 * comment_item layout and binding variable 13.
 */
package comment;

import com.jalvevel.manager.R;

import app.dialog.DiffableItem;

import kotlin.jvm.internal.Intrinsics;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public final class CommentItemBinder implements OnItemBind<DiffableItem> {
    public static final CommentItemBinder INSTANCE = new CommentItemBinder();

    @Override
    public final void onItemBind(ItemBinding itemBinding, int i, DiffableItem diffableItem) {
        // Only the binding is null-checked; the position and the item are ignored.
        Intrinsics.checkNotNullParameter(itemBinding, "itemBinding");
        itemBinding.variableId(13);
        itemBinding.layoutRes(R.layout.comment_item);
    }
}
