package app.comments2;

import com.jalvevel.manager.R;
import com.jalvevel.manager.ui.comment.CommentViewModel;
import com.jalvevel.manager.ui.comments.CommentsSummaryItem;
import com.jalvevel.manager.ui.comments.PrioritiesHeaderItem;

import app.comments.driver2.CommentsBannerItem;
import app.dialog.DiffableItem;
import kotlin.jvm.internal.Intrinsics;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public final class CommentItemBinder implements OnItemBind {
    public static final CommentItemBinder INSTANCE = new CommentItemBinder();

    @Override
    public final void onItemBind(ItemBinding itemBinding, int position, Object item) {
        DiffableItem dataItem = (DiffableItem) item;
        Intrinsics.checkNotNullParameter(itemBinding, "itemBinding");
        // Stays null when no branch matches.
        Integer layoutId = null;
        // Checks run in order and the first match wins. For example, a CommentsSummaryItem gets
        // the unread-summary layout.
        if (dataItem instanceof CommentViewModel) {
            layoutId = Integer.valueOf(R.layout.comment_item);
        } else if (dataItem instanceof AllCommentsSummaryItem) {
            layoutId = Integer.valueOf(R.layout.comment_item_end_of_new_summary);
        } else if (dataItem instanceof CommentsSummaryItem) {
            layoutId = Integer.valueOf(R.layout.comment_item_unread_summary);
        } else if (dataItem instanceof PrioritiesHeaderItem) {
            layoutId = Integer.valueOf(R.layout.comments_priority_driver_carousel);
        } else if (dataItem instanceof CommentsBannerItem) {
            layoutId = Integer.valueOf(R.layout.driver_comments_suggested_priority_driver_banner);
        }
        // Any row type not listed above leaves layoutId null, and this check throws
        // NullPointerException instead of binding a wrong layout.
        Intrinsics.checkNotNull(layoutId);
        int layout = layoutId.intValue();
        // Every row binds through the same variable id, so each layout must declare it.
        itemBinding.variableId(13);
        itemBinding.layoutRes(layout);
    }
}
