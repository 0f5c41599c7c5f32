package com.jalvevel.manager.ui.improve.player

import kotlinx.serialization.Serializable

/**
 * Each field has a default, so missing keys deserialize. Both navigation directions start blocked.
 */
@Serializable
data class ProgressViewModel(
    val slideNumber: Int = 0,
    val total: Int = 0,
    val preventBackwardNavigation: Boolean = true,
    val preventForwardNavigation: Boolean = true,
)
