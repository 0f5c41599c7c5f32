package settings.items;

import app.dialog.AppDependencies;
import app.dialog.DiffableItem;
import app.settings.SettingsInteractor;

/**
 * The logout row: a tap asks for confirmation (settings_item_logout's binding), and confirming
 * logs out through the settings interactor.
 */
public final class SettingsLogoutItem implements DiffableItem {
    public final AppDependencies host;
    public final SettingsInteractor interactor;

    public SettingsLogoutItem(AppDependencies host, SettingsInteractor interactor) {
        this.host = host;
        this.interactor = interactor;
    }

    @Override
    public String getItemId() {
        return "logout";
    }

    @Override
    public boolean isSameItem(Object other) {
        return other instanceof SettingsLogoutItem;
    }
}
