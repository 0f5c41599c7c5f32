package com.jalvevel.network.device

import model.NotificationType

/**
 * Unregistering sends the same app and token, without any notification types.
 */
data class RegisterDevicePostBody(
    val app: String,
    val token: String,
    // Subscribes to every known notification type unless told otherwise
    val notificationTypes: List<String> = NotificationType.values().map { it.name }
)
