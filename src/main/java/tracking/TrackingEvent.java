package tracking;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Something the user did, as analytics records it: a category, a name and optional params.
 * The event types call these parts by different names (category, group or section; name or key;
 * params or properties): each type overrides one name of each part and the others read it.
 */
public interface TrackingEvent {

    default String getCategory() {
        return getGroup();
    }

    default String getGroup() {
        return getSection();
    }

    default String getSection() {
        return getCategory();
    }

    default String getName() {
        return getKey();
    }

    default String getKey() {
        return getName();
    }

    default Map<String, ?> getParams() {
        return getProperties();
    }

    default Map<String, ?> getProperties() {
        return getParams();
    }

    /** An event given by its parts. */
    class Event implements TrackingEvent {
        public final String category;
        public final String name;
        public final Map<String, ?> params;

        public Event(String category, String name, Map<String, ?> params) {
            this.category = category;
            this.name = name;
            this.params = params;
        }

        @Override
        public String getCategory() {
            return category;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public Map<String, ?> getParams() {
            return params;
        }

        /** Params from alternating keys and values, in that order; null values are left out. */
        public static Map<String, Object> params(Object... keysAndValues) {
            Map<String, Object> params = new LinkedHashMap<>();
            for (int i = 0; i < keysAndValues.length; i += 2) {
                if (keysAndValues[i + 1] != null) {
                    params.put((String) keysAndValues[i], keysAndValues[i + 1]);
                }
            }
            return params;
        }

        @Override
        public String toString() {
            return category + "/" + name + (params == null ? "" : params.toString());
        }
    }

    /** Overview screen events. */
    final class Overview {
        private Overview() {
        }

        public static final class Info {
            private Info() {
            }

            public static final TrackingEvent KEY_DRIVERS = new Event("overview", "selected_key_drivers_info", null);
        }
    }

    /** The priority mark of a driver on the overview was tapped. */
    final class DriverPriorityClicked extends Event {
        public DriverPriorityClicked(String categoryId, String legacyDriver, String legacySubdriver) {
            super("overview", "selected_priority",
                    params("category_id", categoryId, "driver", legacyDriver, "subdriver", legacySubdriver));
        }
    }
}
