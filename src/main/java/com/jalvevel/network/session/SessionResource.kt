package com.jalvevel.network.session

import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type

/**
 * account, company and employee may be null; rights and brasario are always required.
 */
@Type("sessions")
data class SessionResource(
  @Id val id: String?,
  val rights: List<String>,
  @Relationship("account") val account: AccountResource?,
  @Relationship("company") val company: CompanyResource?,
  @Relationship("employee") val employee: EmployeeResource?,
  val brasario: BrasarioInfo
)
