/*
 * Lets DiffUtil compare DiffableItem lists: identity by item id, and content by the items' own
 * isSameItem.
 */
package app.dialog;

import kotlin.jvm.internal.Intrinsics;

public final class ItemDiffCallback<T extends DiffableItem> extends androidx.recyclerview.widget.DiffUtil.ItemCallback {
    @Override
    public boolean areContentsTheSame(Object obj, Object obj2) {
        DiffableItem oldItem = (DiffableItem) obj;
        DiffableItem newItem = (DiffableItem) obj2;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // DiffUtil asks this only for pairs already judged to be the same item, so isSameItem need
        // not recheck the id.
        return oldItem.isSameItem(newItem);
    }

    @Override
    public boolean areItemsTheSame(Object obj, Object obj2) {
        DiffableItem oldItem = (DiffableItem) obj;
        DiffableItem newItem = (DiffableItem) obj2;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem.getItemId(), newItem.getItemId());
    }
}
