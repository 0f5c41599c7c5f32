package analytics;

import tracking.TrackingEvent;

/**
 * Takes the events a screen reports. app.analytics.Analytics is the full form.
 */
public interface AnalyticsTracker {
    void track(TrackingEvent event);
}
