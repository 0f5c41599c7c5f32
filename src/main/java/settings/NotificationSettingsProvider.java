/*
 * Supplies the settings interactor that SettingsPresenter reads once at construction and shares
 * with its dashboard switcher and logout items.
 */
package settings;

import app.settings.SettingsInteractor;

public interface NotificationSettingsProvider {
   SettingsInteractor getNotificationSettings();
}
