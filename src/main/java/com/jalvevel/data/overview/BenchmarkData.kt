/*
 * Pairs optional mean, NPS and percentile with required trueBenchmark and info.
 */
package com.jalvevel.data.overview

data class BenchmarkData(
    val mean: Double?,
    val nps: NPSData?,
    val trueBenchmark: Boolean,
    val percentile: Int?,
    val info: Info
)
