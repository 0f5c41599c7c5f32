/*
 * A DiffableItem whose id and sameness both come from its title.
 */
package app.item.keys;

import app.dialog.DiffableItem;

import kotlin.jvm.internal.Intrinsics;

public final class TitleId implements DiffableItem {
    public final String title;

    public TitleId(String str) {
        Intrinsics.checkNotNullParameter(str, "title");
        this.title = str;
    }

    @Override // app.dialog.DiffableItem
    public String getItemId() {
        return this.title;
    }

    @Override // app.dialog.DiffableItem
    public boolean isSameItem(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "other");
        // A null argument throws earlier. A non-TitleId gives false, even if its title is the
        // same.
        TitleId titleId = obj instanceof TitleId ? (TitleId) obj : null;
        return titleId == null ? false : Intrinsics.areEqual(this.title, titleId.title);
    }
}
