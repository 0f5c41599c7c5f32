package app.items;

import app.dialog.DiffableItem;

import kotlin.jvm.internal.Intrinsics;

public class SubtitleItem implements DiffableItem {

    public final String text;

    public SubtitleItem(String text) {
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
     * Matches only another SubtitleItem with equal text; other item types never match, even with the
     * same text.
     */
    @Override
    public boolean isSameItem(Object other) {
        Intrinsics.checkNotNullParameter(other, "other");
        SubtitleItem that = other instanceof SubtitleItem ? (SubtitleItem) other : null;
        return that == null ? false : Intrinsics.areEqual(text, that.text);
    }
}
