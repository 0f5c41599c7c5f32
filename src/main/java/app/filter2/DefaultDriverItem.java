/*
 * Entry placed first in the category list by DriverCategorySection, with no label of its own.
 */
package app.filter2;

import com.jalvevel.manager.R;
import kotlin.jvm.functions.Function0;

public final class DefaultDriverItem extends SelectableItem {
    public final int layoutId;

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    public DefaultDriverItem(int layoutId, boolean selected, Function0 onSelected, int defaultsMask) {
        super(selected, onSelected);
        // DriverCategorySection passes 1, so its layoutId of 0 is replaced by
        // category_default_driver_item.
        int resolvedLayoutId = (defaultsMask & 1) != 0 ? R.layout.category_default_driver_item : layoutId;
        this.layoutId = resolvedLayoutId;
    }
}
