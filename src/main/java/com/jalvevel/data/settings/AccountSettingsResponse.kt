/*
 * Wraps the mobile notification flags that settings storage loads and saves.
 */
package com.jalvevel.data.settings

data class AccountSettingsResponse(
    val mobileNotifications: MobileNotificationsResponse
)
