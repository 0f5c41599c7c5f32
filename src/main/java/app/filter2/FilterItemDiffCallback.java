/*
 * DiffUtil callback for filter rows. Identity comes from type and layout; content comes from each
 * item's own isSameItem.
 */
package app.filter2;

import kotlin.jvm.internal.Intrinsics;

public final class FilterItemDiffCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback {
    // same content
    @Override
    public boolean areContentsTheSame(Object oldObject, Object newObject) {
        FilterItem2 oldItem = (FilterItem2) oldObject;
        FilterItem2 newItem = (FilterItem2) newObject;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Subclasses decide equality; a read-only FilterItem always reports a change, so DiffUtil
        // rebinds it on every update.
        return oldItem.isSameItem(newItem);
    }

    // same item: matching type and layout
    @Override
    public boolean areItemsTheSame(Object oldObject, Object newObject) {
        FilterItem2 oldItem = (FilterItem2) oldObject;
        FilterItem2 newItem = (FilterItem2) newObject;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // For two FilterItems this compares id and layout, since getType returns the id.
        return oldItem.getType() == newItem.getType() && oldItem.getLayoutId() == newItem.getLayoutId();
    }
}
