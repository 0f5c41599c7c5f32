package com.jalvevel.data.overview

/**
 * What a benchmark compares with ("info" of a score's benchmark); the name is shown.
 */
data class Info(val name: String)
