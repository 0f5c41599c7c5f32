package com.jalvevel.network.authentication

/**
 * Credentials used to login using email and password.
 */
data class BasicLoginCredentialsPostBody constructor(
    val email: String,
    val password: String,
    val companyId: String?,
    val scopeGroup: String = "mobile"
)
