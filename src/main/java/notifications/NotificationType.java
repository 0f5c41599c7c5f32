package notifications;

/**
 * The push notification settings a user can switch, in the order the settings screen titles them
 * (SettingsListMapper picks each title by ordinal).
 */
public enum NotificationType {
    Survey,
    Conversation,
    NewComments,
    SensitiveComments
}
