/*
 * Exposes one ready-made tracking event with no parameters as a shared constant, for the driver
 * screen's highlighted comments info tap.
 */
package analytics;

import tracking.TrackingEvent;

/**
 * Driver screen events.
 */
public final class DriverEvent {
    private DriverEvent() {
    }

    public static final class Click {
        private Click() {
        }

        public static final TrackingEvent HIGHLIGHTED_COMMENTS_INFO =
                new TrackingEvent.Event("driver", "selected_highlighted_comments_info", null);
    }
}
