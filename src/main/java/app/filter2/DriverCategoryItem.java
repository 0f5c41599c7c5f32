/*
 * Row in the category list for one driver or sub-driver category. It holds its layout, legacy
 * driver name and display label on top of the selection state from SelectableItem.
 */
package app.filter2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DriverCategoryItem extends SelectableItem {
    public final int layoutId;
    public final String categoryName;
    public final String label;

    public DriverCategoryItem(int layoutId, String legacyDriverCategoryName, String label, boolean selected, Function0<Unit> onSelected) {
        super(selected, onSelected);
        // Both strings are rejected when null; layoutId and onSelected are not checked.
        Intrinsics.checkNotNullParameter(legacyDriverCategoryName, "legacyDriverCategoryName");
        Intrinsics.checkNotNullParameter(label, "label");
        this.layoutId = layoutId;
        this.categoryName = legacyDriverCategoryName;
        this.label = label;
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }
}
