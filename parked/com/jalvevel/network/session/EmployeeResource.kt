package com.jalvevel.network.session

import r3.a_2
import r3.g_2

/**
 * All three name fields are required; only id and avatar may be null.
 */
@g_2("employees")
data class EmployeeResource(
  @a_2 val id: String?,
  val firstName: String,
  val lastName: String,
  val name: String,
  val avatar: String?
)
