/*
 * A DiffableItem whose id is the same for every instance, while sameness depends on its title.
 */
package app.item.keys;

import app.dialog.DiffableItem;

import kotlin.jvm.internal.Intrinsics;

public final class ClassNameId implements DiffableItem {
    public final String title;

    public ClassNameId(String str) {
        Intrinsics.checkNotNullParameter(str, "title");
        this.title = str;
    }

    @Override // app.dialog.DiffableItem
    public String getItemId() {
        return ClassNameId.class.getSimpleName();
    }

    @Override // app.dialog.DiffableItem
    public boolean isSameItem(Object obj) {
        // A null argument throws here. Any object that is not a ClassNameId gives false.
        Intrinsics.checkNotNullParameter(obj, "other");
        ClassNameId classNameId = obj instanceof ClassNameId ? (ClassNameId) obj : null;
        return classNameId == null ? false : Intrinsics.areEqual(this.title, classNameId.title);
    }
}
