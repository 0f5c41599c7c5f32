/*
 * Holds an engagement score, kept as a string rather than a number.
 */
package com.jalvevel.data.session

data class SettingsData(
    val engagementScore: String
)
