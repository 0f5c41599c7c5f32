/*
 * Request body for an email check, defaulting relayState to a callback URI.
 */
package com.jalvevel.network.authentication

data class CheckEmailPostBody constructor(
    val email: String,
    val relayState: String = "example://auth",
)
