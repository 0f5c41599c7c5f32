/*
 * Maps a JSON:API "accounts" resource to its id and email.
 */
package com.jalvevel.network.session

import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Type

@Type("accounts")
data class AccountResource(
  @Id val id: String?,
  val email: String
)
