/*
 * Defines tracking events under section "settings" that carry only a name. Each is a shared
 * singleton whose getProperties returns null, so no properties are reported.
 */
package app.analytics.selection;

import java.util.Map;

import tracking.TrackingEvent;

public abstract class SettingsSelection implements TrackingEvent {

    public final String name;
    public final String section = "settings";

    public SettingsSelection(String name) {
        this.name = name;
    }

    @Override
    public String getSection() {
        return section;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Map<String, ?> getProperties() {
        return null;
    }

    public static final class Logout extends app.analytics.selection.SettingsSelection {
        /**
         * equals is not overridden, so these events compare by identity; compare against INSTANCE
         * and do not create new instances.
         */
        public static final app.analytics.selection.SettingsSelection.Logout INSTANCE = new app.analytics.selection.SettingsSelection.Logout();

        public Logout() {
            super("selected_logout");
        }
    }

    public static final class HelpCentre extends app.analytics.selection.SettingsSelection {
        public static final HelpCentre INSTANCE = new HelpCentre();

        public HelpCentre() {
            super("selected_help_centre");
        }
    }

    public static final class SendFeedback extends app.analytics.selection.SettingsSelection {
        public static final SendFeedback INSTANCE = new SendFeedback();

        public SendFeedback() {
            super("selected_send_feedback");
        }
    }
}
