package notifications;

import java.util.List;

import task.Deferred;

/**
 * What the push settings screen reads and switches.
 */
public interface PushNotificationsInteractorApi {
    Deferred<List<NotificationSetting>> get();

    Deferred<List<NotificationSetting>> toggle(NotificationType type);
}
