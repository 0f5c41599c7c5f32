/*
 * List entry for one category, carrying the presenter and analytics used with it. Every
 * CategoryItem reports the same id, its simple class name, so instances differ only through
 * isSameItem, which compares their categories with equals.
 */
package app.ui.listitems;

import app.dialog.DiffableItem;
import app.driver2.TrackingAnalytics;
import app.filter.Category;
import app.presenter.DisplayPresenter;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryItem implements DiffableItem {

    public final Category category;
    public final DisplayPresenter displayPresenter;
    public final TrackingAnalytics analytics;

    public final String itemId;

    public CategoryItem(
        Category category,
        DisplayPresenter displayPresenter,
        TrackingAnalytics analytics
    ) {
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(displayPresenter, "displayPresenter");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.category = category;
        this.displayPresenter = displayPresenter;
        this.analytics = analytics;

        this.itemId = CategoryItem.class.getSimpleName();
    }

    @Override
    public String getItemId() {
        return itemId;
    }

    @Override
    public boolean isSameItem(Object o) {
        Intrinsics.checkNotNullParameter(o, "other");
        CategoryItem item = o instanceof CategoryItem ? (CategoryItem) o : null;
        // Items of other types never match. Two CategoryItems match when their categories are
        // equal, whatever their presenters or analytics.
        return item != null && Intrinsics.areEqual(category, item.category);
    }
}
