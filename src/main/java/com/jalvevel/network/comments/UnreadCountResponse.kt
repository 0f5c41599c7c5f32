package com.jalvevel.network.comments

/**
 * unread is always present; sensitive is nullable, so a null sensitive count stays distinct from
 * zero.
 */
data class UnreadCountResponse(
    val unread: Int,
    val sensitive: Int?
)
