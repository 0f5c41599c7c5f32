package app.analytics;

import analytics.AnalyticsTracker;
import tracking.TrackingEvent;

/**
 * The app's analytics: events, screens and the signed-in user. flush sends what waits now; reset
 * forgets the user, so later events are anonymous. An implementation overrides screen or setScreen:
 * each one calls the other.
 */
public interface Analytics extends AnalyticsTracker {

    @Override
    void track(TrackingEvent event);

    /** A screen was shown, by name (BaseViewModel.trackEvent). */
    default void track(String screen) {
        screen(screen);
    }

    void identify(String userId, String accountId);

    default void screen(String name) {
        setScreen(name);
    }

    default void setScreen(String screen) {
        screen(screen);
    }

    void flush();

    void reset();
}
