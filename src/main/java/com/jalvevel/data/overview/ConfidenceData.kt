/*
 * Wraps one required rating String, whose allowed values nothing here restricts.
 */
package com.jalvevel.data.overview

data class ConfidenceData(
    val rating: String
)
