/*
 * Pairs an account id with a company id; carries no JSON:API annotations.
 */
package com.jalvevel.network.session

data class BrasarioInfo(val accountId: String, val companyId: String)
