package com.jalvevel.network.session

import r3.a_2
import r3.d_2
import r3.g_2

/**
 * account, company and employee may be null; rights and brasario are always required.
 */
@g_2("sessions")
data class SessionResource(
  @a_2 val id: String?,
  val rights: List<String>,
  @d_2("account") val account: AccountResource?,
  @d_2("company") val company: CompanyResource?,
  @d_2("employee") val employee: EmployeeResource?,
  val brasario: BrasarioInfo
)
