/*
 * Holds a single token string; data class equality compares just that value.
 */
package com.jalvevel.network.authentication

data class VerifyCodePostBody(val token: String)
