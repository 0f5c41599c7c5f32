package overview;

import app.analytics.Analytics;
import tracking.TrackingEvent;

/**
 * Tracks the driver screen's tab selections on the app's analytics as they are, with no screen
 * label.
 */
public final class RatingHelper {
    public final Analytics analytics;

    public RatingHelper(Analytics analytics) {
        this.analytics = analytics;
    }

    public final void track(TrackingEvent event) {
        analytics.track(event);
    }
}
