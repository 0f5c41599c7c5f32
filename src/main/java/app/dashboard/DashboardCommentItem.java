/*
 * Turns one Comment into an immutable dashboard list item, working out every display value once in
 * the constructor: the title from the question, score text, the subtitle from the comment body, a
 * color resource picked from the score, an acknowledgements counter and a pluralized replies
 * label. List diffing uses the comment id as the item id, while isSameItem compares the wrapped
 * Comment data. appServiceHelpers is kept so getSeparator can read the localized dot string each
 * time it is called.
 */
package app.dashboard;

import com.jalvevel.manager.R;
import com.jalvevel.manager.ui.comment.AcknowledgementsState;

import app.dialog.AppDependencies;
import app.dialog.DiffableItem;

import kotlin.Unit;

import personal.comments.Comment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.IntRange;

public final class DashboardCommentItem implements DiffableItem {
    public final Comment data;
    public final boolean isPinned;
    public final boolean isRead;
    public final String title;
    public final String countText;
    public final String subtitle;
    public final int colorRes;
    public final AcknowledgementsState commentsCounter;
    public final String repliesText;
    public final String itemId;
    public final AppDependencies appServiceHelpers;

    public DashboardCommentItem(Comment personalCommentSearchResultEntity1, boolean pinned, boolean isRead, AppDependencies appServiceHelpers) {
        Intrinsics.checkNotNullParameter(personalCommentSearchResultEntity1, "data");
        Intrinsics.checkNotNullParameter(appServiceHelpers, "appServiceHelpers");
        this.data = personalCommentSearchResultEntity1;
        this.isPinned = pinned;
        this.isRead = isRead;
        this.appServiceHelpers = appServiceHelpers;
        this.title = personalCommentSearchResultEntity1.question;
        // Free-form comments and comments without a score show no score text; any other comment
        // shows its score as text.
        this.countText = (personalCommentSearchResultEntity1.freeFormComment || personalCommentSearchResultEntity1.score == null) ? "" : String.valueOf(personalCommentSearchResultEntity1.score);
        this.subtitle = personalCommentSearchResultEntity1.comment;

        // Free-form comments keep the lighter grey. Any other comment starts from the darker grey,
        // which stays when the score is null or falls outside 3..10 (for example 1, 2 or 11).
        int color = R.color.grey_E3E3E3;
        if (!personalCommentSearchResultEntity1.freeFormComment) {
            Integer num = personalCommentSearchResultEntity1.score;

            color = R.color.grey_A8A8A8;

            if (num != null) {
                final int intValue = num.intValue();

                // The ranges are inclusive pairs: a score of 7 falls in 7..8 and gets the third
                // green, and a score of 10 gets the last one.
                if (new IntRange(3, 4).contains(intValue)) {
                    color = R.color.green_9EB18B;
                } else if (new IntRange(5, 6).contains(intValue)) {
                    color = R.color.green_93BA6F;
                } else if (new IntRange(7, 8).contains(intValue)) {
                    color = R.color.green_88C34E;
                } else if (new IntRange(9, 10).contains(intValue)) {
                    color = R.color.green_8EC845;
                }
            }
        }

        this.colorRes = color;

        // The callback given to the counter does nothing and only returns Unit.
        this.commentsCounter = new AcknowledgementsState(personalCommentSearchResultEntity1.acknowledgementsCount, appServiceHelpers, () -> Unit.INSTANCE);

        // repliesText stays null when the conversation count is null, zero or negative, so readers
        // must handle null rather than an empty string.
        String repText = null;

        if (personalCommentSearchResultEntity1.conversationTotalCount != null) {
            final int intValue = personalCommentSearchResultEntity1.conversationTotalCount.intValue();

            if (intValue > 0) {
                final int intValue2 = intValue;
                // The count is passed both as the plural quantity and as the format argument, so 3
                // replies picks the "other" form and fills in 3.
                repText = appServiceHelpers.getStringResources().getQuantityString(R.plurals.personal_dashboard_comments_replies, intValue2, intValue2);
            }
        }

        this.repliesText = repText;

        this.itemId = personalCommentSearchResultEntity1.id;
    }

    public final String getSeparator() {
        // Puts two spaces on each side of the localized dot string.
        return "  " + appServiceHelpers.getStringResources().getString(R.string.dot) + "  ";
    }

    @Override
    public String getItemId() {
        return itemId;
    }

    @Override
    public boolean isSameItem(Object other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Anything that is not a DashboardCommentItem gives false. Two items with equal Comment
        // data match even when their pinned or read flags differ.
        Object orNull = other;
        if (!(orNull instanceof DashboardCommentItem)) {
            orNull = null;
        }
        DashboardCommentItem item = (DashboardCommentItem) orNull;
        if (item != null) {
            return Intrinsics.areEqual(data, item.data);
        }
        return false;
    }
}
