/*
 * Names the app and token to drop; unlike registration, no notification types are sent.
 */
package com.jalvevel.network.device

data class UnregisterDevicePostBody(
    val app: String,
    val token: String
)
