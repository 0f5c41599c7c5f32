/*
 * DiffUtil callback for mention rows. Two ConversationItems are the same row when their employees
 * share an employeeId, and their contents match only when the two Employee objects are equal.
 */
package app.conversation4;

import kotlin.jvm.internal.Intrinsics;

public final class ItemDiffCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback {
    @Override
    public boolean areItemsTheSame(Object obj, Object obj2) {
        ConversationItem conversationItem = (ConversationItem) obj;
        ConversationItem conversationItem2 = (ConversationItem) obj2;
        Intrinsics.checkNotNullParameter(conversationItem, "oldItem");
        Intrinsics.checkNotNullParameter(conversationItem2, "newItem");
        return Intrinsics.areEqual(conversationItem.domainData.employeeId, conversationItem2.domainData.employeeId);
    }

    @Override
    public boolean areContentsTheSame(Object obj, Object obj2) {
        ConversationItem conversationItem = (ConversationItem) obj;
        ConversationItem conversationItem2 = (ConversationItem) obj2;
        Intrinsics.checkNotNullParameter(conversationItem, "oldItem");
        Intrinsics.checkNotNullParameter(conversationItem2, "newItem");
        // An employee with the same id but a changed name counts as the same row with changed
        // contents, so DiffUtil reports a change for that row instead of a removal and insertion.
        return Intrinsics.areEqual(conversationItem.domainData, conversationItem2.domainData);
    }
}
