package com.jalvevel.network.session

import com.jalvevel.data.session.SettingsData
import r3.a_2
import r3.g_2

/**
 * Only name and abbreviation are non-null; every other field may be absent.
 */
@g_2("companies")
data class CompanyResource(
  @a_2 val id: String?,
  val companyId: Int?,
  val name: String,
  val features: List<String>?,
  val addOns: List<String>?,
  val logo: String?,
  val abbreviation: String,
  val settings: SettingsData?
)
