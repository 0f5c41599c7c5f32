/*
 * Result of an email check: validity, a required flag, an optional URL.
 */
package com.jalvevel.network.authentication

data class CheckEmailResponse constructor(
    val emailValid: Boolean,
    val required: Boolean,
    val url: String?,
)
