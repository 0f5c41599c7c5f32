package app.api;

/**
 * Shows that this version of the app is no longer supported (RootEventDispatcher).
 */
public interface AppDeprecatedPresenter {
    void noteExpiredApp();
}
