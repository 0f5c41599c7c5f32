/*
 * Tells the list differ how to match ContextItem rows: two items are the same row when their
 * contextIds are equal, and need rebinding when their Context2 values differ. For example, a
 * context whose selected flag flips keeps its row but is redrawn.
 */
package app.contexts2;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class ContextItemDiffCallback extends DiffUtil.ItemCallback {
  // Compares the whole context data
  @Override
  public boolean areContentsTheSame(Object o, Object o1) {
    ContextItem oldItem = (ContextItem) o;
    ContextItem newItem = (ContextItem) o1;
    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
    Intrinsics.checkNotNullParameter(newItem, "newItem");
    return Intrinsics.areEqual(oldItem.item, newItem.item);
  }

  // Compares only the context ids
  @Override
  public boolean areItemsTheSame(Object o, Object o1) {
    ContextItem oldItem = (ContextItem) o;
    ContextItem newItem = (ContextItem) o1;
    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
    Intrinsics.checkNotNullParameter(newItem, "newItem");
    return Intrinsics.areEqual(oldItem.item.contextId, newItem.item.contextId);
  }
}
