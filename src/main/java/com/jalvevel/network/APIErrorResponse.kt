/*
 * Error body from the API: a required message, plus optional id and extra data.
 */
package com.jalvevel.network

data class APIErrorResponse(
    @Suppress("unused") val id: String? = null,
    val message: String,
    val data: Map<String, Any>? = null
)
