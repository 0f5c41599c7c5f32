/*
 * Holds three counts and a score; only percentile may be null.
 */
package com.jalvevel.data.overview

data class NPSData(
    val promoters: Int,
    val passives: Int,
    val detractors: Int,
    val score: Double,
    val percentile: Int?
)
