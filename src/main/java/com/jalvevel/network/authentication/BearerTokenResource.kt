/*
 * Models a JSON:API bearer_tokens resource whose id is a JWT, and reads that token's payload to
 * tell whether two-factor verification is required.
 */
package com.jalvevel.network.authentication

import app.api.ApiObjectMapper
import com.fasterxml.jackson.core.JsonParseException
import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Type
import com.jalvevel.network.Base64Helper

/**
 * Bearer token as returned by the API.
 */
@Type("bearer_tokens")
data class BearerTokenResource constructor(
    @Id
    val id: String?
) {

    fun isTwoFactorVerificationRequired(base64Helper: Base64Helper): Boolean {
        return try {
            // For a token "a.b.c" only "b" is decoded; the result is true just when its tfa claim
            // equals "required".
            val tokenPayload = id!!.split(".").getOrNull(1) ?: return false
            val decodedPayload = base64Helper.decodeString(tokenPayload)
            ApiObjectMapper().readValue(decodedPayload, DecodedJWTPayload::class.java).tfa == "required"
        } catch (e: JsonParseException) {
            false
        }
    }

}
