/*
 * Holds a single cellphone string; data class equality compares just that value.
 */
package com.jalvevel.network.authentication

data class SmsResponse(val cellphone: String)
