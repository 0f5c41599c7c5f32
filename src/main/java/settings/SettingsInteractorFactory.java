package settings;

/**
 * Whether the system lets the app post notifications. When it does, the notification settings row
 * opens the app's own push settings; when it doesn't, the system's notification settings.
 */
public interface SettingsInteractorFactory {
    boolean areNotificationsEnabled();

    default boolean isEnabled() {
        return areNotificationsEnabled();
    }

    default boolean hasNotifications() {
        return areNotificationsEnabled();
    }
}
