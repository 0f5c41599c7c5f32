/*
 * Decodes Base64 text with Android's default flags; on malformed input it logs the error and
 * returns the string's own bytes instead.
 */
package com.jalvevel.manager

import android.util.Base64
import com.jalvevel.network.Base64Helper
import logging.Logger

class Base64HelperImp(private val logger: Logger) : Base64Helper {
    override fun decodeString(encoded: String): ByteArray {
        return try {
            Base64.decode(encoded, Base64.DEFAULT)
        } catch (e: IllegalArgumentException) {
            logger.error(e,"[Base64HelperImp] failed to decode given string")
            encoded.toByteArray()
        }
    }
}
