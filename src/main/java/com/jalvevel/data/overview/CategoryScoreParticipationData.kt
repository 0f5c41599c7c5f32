/*
 * Holds a nullable mean and total; either may be missing.
 */
package com.jalvevel.data.overview

data class CategoryScoreParticipationData(
    val mean: Double?,
    val total: Int?
)
