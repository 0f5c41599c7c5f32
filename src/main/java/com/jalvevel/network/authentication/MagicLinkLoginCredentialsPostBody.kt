package com.jalvevel.network.authentication

/**
 * Credentials used to login using a magic link.
 */
data class MagicLinkLoginCredentialsPostBody constructor(
    val email: String,
    val code: String,
    val companyId: String?,
    val scopeGroup: String = "mobile"
)
