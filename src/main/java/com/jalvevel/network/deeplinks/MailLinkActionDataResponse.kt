/*
 * Holds the data of a mail-link action; every field is nullable, so callers must handle any of
 * them missing.
 */
package com.jalvevel.network.deeplinks

data class MailLinkActionDataResponse(
    val email: String?,
    val required: Boolean?,
    val url: String?,
    val path: String?
)
