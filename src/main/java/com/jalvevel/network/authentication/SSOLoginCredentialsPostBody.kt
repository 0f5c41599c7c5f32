/*
 * Bundles an email, a SAML response and a scope group.
 */
package com.jalvevel.network.authentication

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The getter annotation keeps the key as SAMLResponse, which Jackson would otherwise lowercase;
 * scopeGroup defaults to mobile.
 */
data class SSOLoginCredentialsPostBody(
    val email: String,
    @get:JsonProperty("SAMLResponse")
    val SAMLResponse: String,
    val scopeGroup: String = "mobile"
)
