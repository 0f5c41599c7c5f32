package app.items;

import app.dialog.DiffableItem;

import kotlin.jvm.internal.Intrinsics;

public class DescriptionItem implements DiffableItem {

    public final String text;

    public DescriptionItem(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
        this.itemId = text;
    }

    /**
     * The id is the text itself, so two items with equal text share one id.
     */
    public final String itemId;

    @Override
    public String getItemId() {
        return itemId;
    }

    /**
     * Matches only another DescriptionItem with equal text; other item types never match, even with the
     * same text.
     */
    @Override
    public boolean isSameItem(Object other) {
        Intrinsics.checkNotNullParameter(other, "other");
        DescriptionItem that = other instanceof DescriptionItem ? (DescriptionItem) other : null;
        return that == null ? false : Intrinsics.areEqual(text, that.text);
    }
}
