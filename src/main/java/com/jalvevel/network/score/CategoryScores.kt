/*
 * Nested attribute value with no JSON:API type that backs a category score's scores, and every
 * statistic in it is nullable.
 */
package com.jalvevel.network.score

import com.jalvevel.data.overview.BenchmarkData
import com.jalvevel.data.overview.ConfidenceData
import com.jalvevel.data.overview.NPSData

data class CategoryScores(
    val mean: Double?,
    val nps: NPSData?,
    val benchmark: BenchmarkData?,
    val confidence: ConfidenceData?,
    val size: Int?
)
