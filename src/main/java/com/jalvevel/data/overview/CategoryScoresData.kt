/*
 * Bundles mean, NPS, benchmark, confidence, subdrivers and size; every field is nullable.
 */
package com.jalvevel.data.overview

import subdriver.SubdriverEntry

data class CategoryScoresData(
    val mean: Double?,
    val nps: NPSData?,
    val benchmark: BenchmarkData?,
    val confidence: ConfidenceData?,
    val subdrivers: List<SubdriverEntry>?,
    val size: Int?
)
