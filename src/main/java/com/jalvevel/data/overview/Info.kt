package com.jalvevel.data.overview

/**
 * What a benchmark compares with, e.g. the industry; the name is shown.
 */
data class Info(
    val type: String?,
    val name: String
)
