/*
 * Lists the app-wide services a screen can fetch: analytics, version details, dialogs, scaling,
 * error text, preferences, logging, the view component and string lookup. ApplicationComponent
 * extends it.
 */
package app.dialog;

import app.analytics.Analytics;
import app.core.AppVersion;
import app.core.ErrorMessageProvider;
import logging.Logger;
import t7.Preferences;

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
