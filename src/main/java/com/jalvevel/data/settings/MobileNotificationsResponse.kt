/*
 * Carries five push flags; daily and system default to true when omitted.
 */
package com.jalvevel.data.settings

data class MobileNotificationsResponse(
    val conversation: Boolean,
    val survey: Boolean,
    val sensitiveComments: Boolean,

    val daily: Boolean = true,

    val system: Boolean = true
)
