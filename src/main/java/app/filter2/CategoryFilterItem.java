/*
 * Filter row that shows the chosen driver or sub-driver category. Its title comes from the
 * category's legacy driver and its subtitle from the category's name. It extends FilterItem with
 * onDisplayCategories and onClear handlers and adds the subtitle to the diff check.
 */
package app.filter2;

import app.filter.Category;
import com.jalvevel.manager.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryFilterItem extends FilterItem {
    public final boolean hasSubtitle;
    public final Function0<Unit> onClear;
    public final Function0<Unit> onDisplayCategories;
    public final String subtitle;
    public final String title;

    public CategoryFilterItem(int id, int layoutId, boolean initiallySelected, Function0 onSelectedHandler, Category.DriverCategory driver, Category.SubDriverCategory subDriver, Function0 onDisplayCategories, Function0 onClear, int defaultsMask) {
        // Bit 2 of defaultsMask swaps in the filter_item_scale layout, and bit 4 forces
        // initiallySelected to false. The fixed 16 sets only bit 0x10 in FilterItem, so readOnly
        // always ends up false.
        super(id, (defaultsMask & 2) != 0 ? R.layout.filter_item_scale : layoutId, (defaultsMask & 4) != 0 ? false : initiallySelected, onSelectedHandler, false, 16);
        Intrinsics.checkNotNullParameter(onDisplayCategories, "displayCategories");
        String str;
        String str2;
        String subtitleText = null;
        this.onDisplayCategories = onDisplayCategories;
        this.onClear = onClear;
        if (driver == null) {
            str = null;
        } else {
            str = driver.legacyDriver;
        }
        if (str == null) {
            str = subDriver != null ? subDriver.legacyDriver : null;
        }
        this.title = str;
        if (driver == null) {
            str2 = null;
        } else {
            str2 = driver.name;
        }
        // The driver name wins when present. Otherwise a sub-driver with driverName "Region" and
        // name "North" yields "Region > North". With neither category, subtitle stays null and
        // hasSubtitle is false.
        if (str2 == null) {
            if (subDriver != null) {
                subtitleText = subDriver.driverName + " > " + subDriver.name;
            }
        } else {
            subtitleText = str2;
        }
        this.subtitle = subtitleText;
        this.hasSubtitle = this.subtitle != null;
    }

    /**
     * Title is not compared; only the base checks plus subtitle and hasSubtitle decide.
     */
    @Override
    public boolean isSameItem(FilterItem2 other) {
        CategoryFilterItem categoryFilterItem;
        boolean z = false;
        if (other instanceof CategoryFilterItem) {
            categoryFilterItem = (CategoryFilterItem) other;
        } else {
            categoryFilterItem = null;
        }
        if (categoryFilterItem == null) {
            return false;
        }
        if (super.isSameItem(other) && Intrinsics.areEqual(this.subtitle, categoryFilterItem.subtitle) && this.hasSubtitle == categoryFilterItem.hasSubtitle) {
            z = true;
        }
        return z;
    }
}
