/*
 * Pairs a non-null action name with its non-null data payload.
 */
package com.jalvevel.network.deeplinks

data class MailLinkActionResponse(
    val action: String,
    val data: MailLinkActionDataResponse
)
