/*
 * Chooses the row layout for each conversation list item by its runtime type, with one shared
 * INSTANCE serving every bind.
 */
package app.conversation4;

import com.jalvevel.manager.R;
import app.dialog.DiffableItem;
import com.jalvevel.manager.ui.comment.CommentViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class ItemLayoutBinder implements me.tatarka.bindingcollectionadapter2.OnItemBind {
    public static final ItemLayoutBinder INSTANCE = new ItemLayoutBinder();

    @Override
    public final void onItemBind(me.tatarka.bindingcollectionadapter2.ItemBinding binding, int i, Object obj) {
        DiffableItem item = (DiffableItem) obj;
        Intrinsics.checkNotNullParameter(binding, "itemBinding");
        // Picks the row layout from the item's type.
        Integer num;
        if (item instanceof CommentViewModel) {
            num = R.layout.conversation_comment_item;
        } else if (item instanceof ReplyItem) {
            num = R.layout.conversation_reply_item;
        } else if (item instanceof NoMessagesSummaryItem) {
            num = R.layout.conversation_empty_summary_item;
        } else {
            num = null;
        }
        // Any item that is not a comment, reply or empty-summary row leaves num null, and this
        // check then throws instead of binding without a layout.
        Intrinsics.checkNotNull(num);
        int intValue = num.intValue();
        // The chosen layout is set together with the fixed variable id given as the first
        // argument.
        binding.set(13, intValue);
    }
}
