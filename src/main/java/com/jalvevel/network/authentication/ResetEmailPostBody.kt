/*
 * Holds a single email string; data class equality compares just that value.
 */
package com.jalvevel.network.authentication

data class ResetEmailPostBody(val email: String)
