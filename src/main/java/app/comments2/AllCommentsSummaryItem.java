/*
 * Marks the end of the new-comments section in the comments list; isSameItem matches any other
 * AllCommentsSummaryItem, ignoring data, so list diffing treats every such row as one item.
 */
package app.comments2;

import app.comment2.CommentsFilterType;
import app.dialog.DiffableItem;
import app.observer.ObserverRegistry;
import kotlin.jvm.internal.Intrinsics;

public final class AllCommentsSummaryItem implements DiffableItem {
    public final ObserverRegistry<CommentsFilterType> data;
    public final String itemId;

    @Override
    public String getItemId() {
        return this.itemId;
    }

    @Override
    public boolean isSameItem(Object item) {
        Intrinsics.checkNotNullParameter(item, "other");
        // A null argument is rejected first; any other type gives false.
        return (item instanceof AllCommentsSummaryItem ? (AllCommentsSummaryItem) item : null) != null;
    }

    public AllCommentsSummaryItem(ObserverRegistry<CommentsFilterType> data) {
        this.data = data;
        // Every instance gets the same id, the class's simple name.
        this.itemId = AllCommentsSummaryItem.class.getSimpleName();
    }
}
