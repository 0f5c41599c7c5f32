package notifications;

/**
 * One push notification setting: its type and whether it is on.
 */
public final class NotificationSetting {
    public final NotificationType type;
    public final boolean enabled;

    public NotificationSetting(NotificationType type, boolean enabled) {
        this.type = type;
        this.enabled = enabled;
    }
}
