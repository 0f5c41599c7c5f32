/*
 * Item binder for the personal comments list: a DashboardCommentItem gets the comment layout,
 * which is then set on the ItemBinding together with binding variable 13.
 */
package solbetec;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import app.dashboard.DashboardCommentItem;

import app.dialog.DiffableItem;

import com.jalvevel.manager.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Picks the binding variable and the layout for each personal comments list item.
 */
public final class CommentItemBinder implements OnItemBind {
    public static final CommentItemBinder INSTANCE = new CommentItemBinder();

    @Override
    public final void onItemBind(ItemBinding itemBinding, int position, Object o) {
        DiffableItem item = (DiffableItem) o;
        Intrinsics.checkNotNullParameter(itemBinding, "itemBinding");
        Integer layoutId;
        // Only DashboardCommentItem has a layout here. Any other DiffableItem leaves the id null,
        // and the null check below then throws, so each new item type needs its own branch.
        if(item instanceof DashboardCommentItem) {
            layoutId = R.layout.personal_comments_item_comment;
        } else {
            layoutId = null;
        }
        Intrinsics.checkNotNull(layoutId);
        int intValue = layoutId;
        itemBinding.set(13, intValue);
    }
}
