/*
 * Carries the single, non-null url sent with a mail-link action request.
 */
package com.jalvevel.network.deeplinks

data class MailLinkActionPostBody(
    val url: String
)
