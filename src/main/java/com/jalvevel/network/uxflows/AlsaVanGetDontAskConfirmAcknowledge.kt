/*
 * Network data holder carrying a single completed flag.
 */
package com.jalvevel.network.uxflows

data class AlsaVanGetDontAskConfirmAcknowledge(
    val completed: Boolean
)
