/*
 * A list header row that carries a DisplayPresenter and Analytics, and that diffing treats as one
 * fixed item.
 */
package app.ui.item;

import app.dialog.DiffableItem;

import org.jetbrains.annotations.NotNull;

import app.analytics.Analytics;

import kotlin.jvm.internal.Intrinsics;

import app.presenter.DisplayPresenter;

public final class HeaderItem implements DiffableItem {
    @NotNull
    public final DisplayPresenter displayPresenter;
    @NotNull
    public final Analytics analytics;
    @NotNull
    public final String itemId;

    public HeaderItem(@NotNull DisplayPresenter displayPresenter, @NotNull Analytics analytics) {
        Intrinsics.checkNotNullParameter(displayPresenter, "displayPresenter");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.displayPresenter = displayPresenter;
        this.analytics = analytics;
        // The id is the class's simple name, so every HeaderItem shares one id and DiffUtil sees
        // any two as the same row.
        this.itemId = HeaderItem.class.getSimpleName();
    }


    @Override
    @NotNull
    public String getItemId() {
        return this.itemId;
    }

    @Override
    public boolean isSameItem(@NotNull Object obj) {
        Intrinsics.checkNotNullParameter(obj, "other");
        // True for any HeaderItem, whatever its presenters, so a new header never counts as
        // changed content.
        return (obj instanceof HeaderItem ? (HeaderItem) obj : null) != null;
    }
}
