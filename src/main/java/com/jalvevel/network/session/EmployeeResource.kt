/*
 * Maps a JSON:API "employees" resource; only id and avatar are nullable, all three name fields
 * required.
 */
package com.jalvevel.network.session

import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Type

@Type("employees")
data class EmployeeResource(
  @Id val id: String?,
  val firstName: String,
  val lastName: String,
  val name: String,
  val avatar: String?
)
