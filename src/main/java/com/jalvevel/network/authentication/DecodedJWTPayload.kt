/*
 * Holds the tfa claim that BearerTokenResource reads from a JWT payload.
 */
package com.jalvevel.network.authentication

data class DecodedJWTPayload constructor(val tfa: String)
