package com.jalvevel.network.session

import r3.a_2
import r3.g_2

/**
 * The id may be null, while email must always be present.
 */
@g_2("accounts")
data class AccountResource(
  @a_2 val id: String?,
  val email: String
)
