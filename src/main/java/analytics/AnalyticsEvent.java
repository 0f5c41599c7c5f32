package analytics;

import improve3.ResourceType;
import tracking.TrackingEvent;

/**
 * Improve and lesson events.
 */
public final class AnalyticsEvent {
    private AnalyticsEvent() {
    }

    /** A lesson was opened from a course's list. */
    public static final class LessonStarted extends TrackingEvent.Event {
        public LessonStarted(String id, String courseId, boolean completed) {
            super("micro_course", "selected_lesson_player",
                    params("course_id", courseId, "lesson_id", id, "completed", completed));
        }
    }

    public static final class Improve {
        private Improve() {
        }

        /** A resource (course, article or video) was opened. */
        public static final class ResourceClicked extends TrackingEvent.Event {
            public ResourceClicked(ResourceType type, String id) {
                super("improve", "selected_resource", params("type", type.name(), "id", id));
            }
        }

        /** A driver's resources were opened from the improve overview. */
        public static final class DriverResourcesClicked extends TrackingEvent.Event {
            public DriverResourcesClicked(String driverId, String driverName) {
                super("improve_overview", "selected_driver_resources",
                        params("driver", driverId, "driver_name", driverName));
            }
        }
    }
}
