/*
 * Chooses the row layout for each item of the personal conversation list; one shared binder serves
 * every list.
 */
package app.conversation3;

import app.conversation4.ReplyItem;
import app.dashboard.DashboardCommentItem;
import com.jalvevel.manager.R;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

/** The personal conversation's rows: the messages, then the comment they answer. */
public final class ConversationItemBinding implements OnItemBind<Object> {
    public static final ConversationItemBinding INSTANCE = new ConversationItemBinding();

    @Override
    public void onItemBind(ItemBinding itemBinding, int position, Object item) {
        // A DashboardCommentItem gets the comment layout; any other item, ReplyItem included, gets
        // the reply layout.
        itemBinding.set(13, item instanceof DashboardCommentItem ? R.layout.personal_conversation_item_comment : R.layout.conversation_reply_item);
    }
}
