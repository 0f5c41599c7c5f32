/*
 * Header list entry without data: every instance has the id "HeaderItem" and counts as the same
 * item as any other HeaderItem.
 */
package app.ui.listitems;

import app.dialog.DiffableItem;
import kotlin.jvm.internal.Intrinsics;

public final class HeaderItem implements DiffableItem {

    public final String itemId = HeaderItem.class.getSimpleName();

    @Override
    public String getItemId() {
        return itemId;
    }

    @Override
    public boolean isSameItem(Object o) {
        Intrinsics.checkNotNullParameter(o, "other");
        return o instanceof HeaderItem;
    }
}
