package app.items;

import app.dialog.DiffableItem;

import kotlin.jvm.internal.Intrinsics;

public class TitleItem implements DiffableItem {

    public final String text;

    public TitleItem(String text) {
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
     * Matches only another TitleItem with equal text; other item types never match, even with the
     * same text.
     */
    @Override
    public boolean isSameItem(Object other) {
        Intrinsics.checkNotNullParameter(other, "other");
        TitleItem that = other instanceof TitleItem ? (TitleItem) other : null;
        return that == null ? false : Intrinsics.areEqual(text, that.text);
    }
}
