/*
 * Declares logout, loading the settings response and changing the dashboard-switch setting.
 */
package app.settings;

import task.Deferred;

/**
 * Interactor for Settings view.
 */
public interface SettingsInteractor {
    void logout();

    Deferred<SettingsResponse> get();

    void setCanSwitchDashboards(boolean value);
}
