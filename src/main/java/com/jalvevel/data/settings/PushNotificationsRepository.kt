/*
 * Reads and flips push notification preferences, serving them from a page cache before falling
 * back to settings storage. Each public call runs its work through the launcher, and every read
 * goes through getCachedResponse. Toggle saves the flipped flags, caches what storage returns and
 * maps it to a settings list. The cache holds one entry under a fixed key, so after clearCache
 * reads load from storage until a toggle fills the cache again.
 */
package com.jalvevel.data.settings

import cache.PageCache
import notifications.NotificationSetting
import notifications.NotificationType
import storage.SettingsStorage
import task.Launcher

private const val PUSH_NOTIFICATION_CACHE_KEY = "PUSH_NOTIFICATION_CACHE_KEY"

class PushNotificationsRepository(val worker: Launcher,
                                  val cache: PageCache<String, AccountSettingsResponse>,
                                  val settingsStorage: SettingsStorage
) : notifications.PushNotificationsRepository {
    override fun get() = worker.create { toNotificationList(getCachedResponse()) }

    override fun clearCache() = cache.clear()

    override fun toggle(type: NotificationType) = worker.create {
        val response = getCachedResponse()
        val notifications = when (type) {
            NotificationType.Survey -> response.mobileNotifications.copy(survey = !response.mobileNotifications.survey)
            NotificationType.Conversation -> response.mobileNotifications.copy(conversation = !response.mobileNotifications.conversation)
            // NewComments is backed by the daily flag, as in toNotificationList; copy leaves
            // system and the other flags unchanged.
            NotificationType.NewComments -> response.mobileNotifications.copy(daily = !response.mobileNotifications.daily)
            NotificationType.SensitiveComments -> response.mobileNotifications.copy(sensitiveComments = !response.mobileNotifications.sensitiveComments)
        }
        val newResponse = settingsStorage.save(AccountSettingsResponse(notifications)).await(null)
        // Caches the response storage returns, not the one that was sent, so later reads show what
        // storage kept.
        cache.put(PUSH_NOTIFICATION_CACHE_KEY, newResponse)
        toNotificationList(newResponse)
    }

    private fun getCachedResponse(): AccountSettingsResponse {
        // A cache miss loads from storage each time without storing the result; only toggle fills
        // the cache.
        return cache.get(PUSH_NOTIFICATION_CACHE_KEY) ?: settingsStorage.get().await(null)
    }

    /**
     * The system flag is left out, so it is neither shown nor toggled through this class.
     */
    private fun toNotificationList(response: AccountSettingsResponse) = listOf(
        NotificationSetting(NotificationType.Conversation, response.mobileNotifications.conversation),
        NotificationSetting(NotificationType.Survey, response.mobileNotifications.survey),
        NotificationSetting(NotificationType.NewComments, response.mobileNotifications.daily),
        NotificationSetting(NotificationType.SensitiveComments, response.mobileNotifications.sensitiveComments)
    )
}
