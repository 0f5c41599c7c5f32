package com.jalvevel.network.authentication

/**
 * Body used to request a magic link for the given email.
 */
data class MagicLinkPostBody constructor(val email: String)
