/*
 * A divider row that has no state. Its fixed id and its class are enough to make any two dividers
 * the same item.
 */
package settings.items;

import app.dialog.DiffableItem;
import container.ContainerViewModel;

/**
 * The line between groups of settings rows.
 */
public final class SettingsDivider implements ContainerViewModel, DiffableItem {
    @Override
    public String getItemId() {
        return "divider";
    }

    @Override
    public boolean isSameItem(Object other) {
        return other instanceof SettingsDivider;
    }
}
