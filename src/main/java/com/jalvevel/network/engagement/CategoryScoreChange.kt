/*
 * One earlier score snapshot: mean, NPS data and time, each possibly null.
 */
package com.jalvevel.network.engagement

import com.jalvevel.data.overview.NPSData

data class CategoryScoreChange(
    val mean: Double?,
    val nps: NPSData?,
    val time: String?
)
