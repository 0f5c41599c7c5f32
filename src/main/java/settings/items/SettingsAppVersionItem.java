/*
 * A text row that shows the given version label inside the settings_app_version string.
 */
package settings.items;

import app.dialog.AppDependencies;
import app.dialog.DiffableItem;
import app.items.TextItem;
import com.jalvevel.manager.R;

/**
 * The last row of the drawer: the app's version, as "<versionName> (<versionCode>)".
 */
public final class SettingsAppVersionItem extends TextItem implements DiffableItem {
    public SettingsAppVersionItem(AppDependencies host, String versionLabel) {
        super(host.getStringResources().getString(R.string.settings_app_version, versionLabel));
    }

    @Override
    public String getItemId() {
        // A fixed id, so the list has one version row.
        return "app_version";
    }

    @Override
    public boolean isSameItem(Object other) {
        // A different label gives different text, so a changed version no longer counts as the
        // same item.
        return other instanceof SettingsAppVersionItem && text.equals(((SettingsAppVersionItem) other).text);
    }
}
