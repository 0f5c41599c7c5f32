/*
 * Maps a JSON:API "companies" resource; only name and abbreviation are non-nullable.
 */
package com.jalvevel.network.session

import com.jalvevel.data.session.SettingsData
import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Type

@Type("companies")
data class CompanyResource(
  @Id val id: String?,
  val companyId: Int?,
  val name: String,
  val features: List<String>?,
  val addOns: List<String>?,
  val logo: String?,
  val abbreviation: String,
  val settings: SettingsData?
)
