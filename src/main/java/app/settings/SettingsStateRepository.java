package app.settings;

import task.Deferred;

/**
 * Interface for settings state repository.
 */
public interface SettingsStateRepository extends data.Repository {
    void setCanSwitchDashboards(boolean value);

    /**
     * Read first by setCanSwitchDashboards so an unchanged value skips the write.
     */
    Deferred<Boolean> getCanSwitchDashboards();

    /** True until the first deep link after start has waited for the navigation to be built. */
    Deferred<Boolean> isFirstNavigationPending();

    void setFirstNavigationPending(boolean pending);
}
