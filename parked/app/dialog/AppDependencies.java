package app.dialog;

import t7.Analytics;
import t7.AppVersion;
import t7.ErrorMessageProvider;
import t7.Logger;
import t7.Preferences;

/**
 * Identify each getter by its return type. Several names differ from it, for example
 * getUserSession returns a Logger.
 */
public interface AppDependencies {
    Analytics getAnalytics();

    AppVersion getAppVersion();

    FlowProvider getDialogs();

    ScaleProvider getDpConverter();

    ErrorMessageProvider getErrorMessages();

    RelativeTimeFormatter getFeatureFlags();

    ObservableAdapterFactory getScreenComponent();

    Preferences getPreferences();

    Logger getUserSession();

    ViewComponent getViewComponent();

    StringResolver getStringResources();
}
