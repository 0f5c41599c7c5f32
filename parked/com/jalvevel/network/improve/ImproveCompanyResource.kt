package com.jalvevel.network.improve

import r3.a_2
import r3.g_2

/**
 * Only id and image may be null; every other field is required.
 */
@g_2("company_resources")
data class ImproveCompanyResource(
    @field:a_2 val id: String?,
    val resourceType: String,
    val title: String,
    val link: String,
    val description: String,
    val image: String?,
)
