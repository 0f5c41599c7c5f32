package notifications;

import data.Repository;

import java.util.List;

import task.Deferred;

/**
 * The push notification settings of the signed-in account (GET/PUT /v1/accounts/me/settings).
 */
public interface PushNotificationsRepository extends Repository {
    Deferred<List<NotificationSetting>> get();

    /** Flips one setting, saves it and answers the settings as saved. */
    Deferred<List<NotificationSetting>> toggle(NotificationType type);

    void clearCache();

    /** The next account must not see these settings. */
    @Override
    default void resetState() {
        clearCache();
    }
}
