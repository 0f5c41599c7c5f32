package settings.items;

import androidx.databinding.ObservableBoolean;

import app.dialog.DiffableItem;
import app.rows.IconRowViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A settings row: its title, an icon shown while toggle is on (the notifications row shows it
 * while the system blocks the app's notifications), a divider below when hasDivider, and the
 * action a tap runs.
 */
public final class SettingsItem extends IconRowViewModel implements DiffableItem {
    public SettingsItem(String title, ObservableBoolean toggle, Function0<Unit> onClick, boolean hasDivider) {
        super(title, toggle, !hasDivider, onClick);
    }

    @Override
    public String getItemId() {
        return label;
    }

    @Override
    public boolean isSameItem(Object other) {
        return other instanceof SettingsItem && label.equals(((SettingsItem) other).label) && hidden == ((SettingsItem) other).hidden
                && iconVisibility.get() == ((SettingsItem) other).iconVisibility.get();
    }
}
