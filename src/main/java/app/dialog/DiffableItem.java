/*
 * An item that list diffing can match by id and compare by content.
 */
package app.dialog;

import org.jetbrains.annotations.NotNull;

public interface DiffableItem {
    @NotNull
    String getItemId();

    boolean isSameItem(@NotNull Object obj);
}
