/*
 * List entry holding a string resolver, a RootEventListener and analytics. Its id is the simple
 * class name and isSameItem accepts any DialogItem, so any two instances count as the same entry.
 */
package app.ui.listitems;

import app.dialog.DiffableItem;
import app.dialog.StringResolver;
import app.driver2.TrackingAnalytics;
import app.root.RootEventListener;
import kotlin.jvm.internal.Intrinsics;

public final class DialogItem implements DiffableItem {

    public final StringResolver stringResolver;
    public final RootEventListener dialogPresenter;
    public final TrackingAnalytics analytics;

    public final String itemId;

    public DialogItem(
        StringResolver stringResResolver,
        RootEventListener dialogPresenter,
        TrackingAnalytics analytics
    ) {
        Intrinsics.checkNotNullParameter(stringResResolver, "stringResResolver");
        Intrinsics.checkNotNullParameter(dialogPresenter, "dialogPresenter");
        Intrinsics.checkNotNullParameter(analytics, "analytics");

        this.stringResolver = stringResResolver;
        this.dialogPresenter = dialogPresenter;
        this.analytics = analytics;

        this.itemId = DialogItem.class.getSimpleName();
    }

    @Override
    public String getItemId() {
        return itemId;
    }

    @Override
    public boolean isSameItem(Object o) {
        Intrinsics.checkNotNullParameter(o, "other");

        // No fields are compared, so a DialogItem with a different listener or resolver still
        // counts as the same item.
        return o instanceof DialogItem;
    }
}
