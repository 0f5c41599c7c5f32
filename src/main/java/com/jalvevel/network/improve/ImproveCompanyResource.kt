/*
 * Maps a company_resources JSON:API resource; besides the id, only the image attribute may be
 * null.
 */
package com.jalvevel.network.improve

import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Type

@Type("company_resources")
data class ImproveCompanyResource(
    @field:Id val id: String?,
    val resourceType: String,
    val title: String,
    val link: String,
    val description: String,
    val image: String?,
)
