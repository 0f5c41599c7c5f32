package com.jalvevel.network.authentication

import m2.w_2

/**
 * scopeGroup falls back to "mobile" whenever the caller does not pass one.
 */
data class SSOLoginCredentialsPostBody(
    val email: String,
    @get:w_2("SAMLResponse")
    val SAMLResponse: String,
    val scopeGroup: String = "mobile"
)
