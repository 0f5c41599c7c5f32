package analytics;

import tracking.TrackingEvent;

/**
 * Improve overview events.
 */
public final class ImproveEvent {
    private ImproveEvent() {
    }

    public static final class Resume {
        private Resume() {
        }

        /** A course in progress was resumed at its lesson. */
        public static final class Opened extends TrackingEvent.Event {
            public Opened(String id, String lessonId) {
                super("improve_overview", "selected_resume", params("id", id, "lesson_id", lessonId));
            }
        }
    }
}
