package app.dialog;

import kotlin.jvm.internal.Intrinsics;

/**
 * One method defers to isSameItem; the other compares getItemId values. Arguments that are not
 * DiffableItems throw ClassCastException.
 */
public final class ItemDiffCallback<T extends DiffableItem> extends androidx.recyclerview.widget.DiffUtil.ItemCallback {
    @Override
    public boolean a(Object obj, Object obj2) {
        DiffableItem oldItem = (DiffableItem) obj;
        DiffableItem newItem = (DiffableItem) obj2;
        Intrinsics.e(oldItem, "oldItem");
        Intrinsics.e(newItem, "newItem");
        return oldItem.isSameItem(newItem);
    }

    @Override
    public boolean b(Object obj, Object obj2) {
        DiffableItem oldItem = (DiffableItem) obj;
        DiffableItem newItem = (DiffableItem) obj2;
        Intrinsics.e(oldItem, "oldItem");
        Intrinsics.e(newItem, "newItem");
        return Intrinsics.a(oldItem.getItemId(), newItem.getItemId());
    }
}
