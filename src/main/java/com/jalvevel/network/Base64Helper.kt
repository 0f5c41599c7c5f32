/*
 * Decodes a Base64 string into raw bytes; callers supply the implementation.
 */
package com.jalvevel.network

interface Base64Helper {
    fun decodeString(encoded: String): ByteArray
}
