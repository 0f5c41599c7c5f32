/*
 * List entry for one EngagementDriver, whose id comes from the driver's id. Both visibility and
 * enablement mirror the editable flag. isSameItem requires equal driver data and equal
 * editability.
 */
package app.ui.listitems;

import app.dialog.AppDependencies;
import app.dialog.DiffableItem;
import app.engagement.EngagementDriver;
import kotlin.jvm.internal.Intrinsics;

public final class EmployeeItem implements DiffableItem {

    public final AppDependencies services;
    public final EngagementDriver itemData;

    public final boolean isVisible;
    public final boolean isEnabled;
    public final boolean isEditable;

    public EmployeeItem(EngagementDriver data, boolean isEditable, AppDependencies appServiceHelpers) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(appServiceHelpers, "appServiceHelpers");
        this.itemData = data;
        this.isEditable = isEditable;
        this.services = appServiceHelpers;

        // Both flags are fixed at construction, so a change in editability needs a new item.
        this.isVisible = this.isEditable;
        this.isEnabled = this.isEditable;
    }

    @Override
    public String getItemId() {
        return itemData.id;
    }

    @Override
    public boolean isSameItem(Object o) {
        Intrinsics.checkNotNullParameter(o, "other");
        EmployeeItem item = o instanceof EmployeeItem ? (EmployeeItem) o : null;
        // Equal data with different editability counts as a different item.
        return item != null
                && Intrinsics.areEqual(itemData, item.itemData)
                && isEditable == item.isEditable;
    }
}
