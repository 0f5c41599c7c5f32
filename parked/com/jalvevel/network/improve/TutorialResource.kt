package com.jalvevel.network.improve

import r3.a_2
import r3.g_2

/**
 * Every field except id is non-null, including the nested author.
 */
@g_2("tutorials")
data class TutorialResource(
    @field:a_2 val id: String?,
    val title: String,
    val description: String,
    val driver: String,
    val resourceType: String,
    val screenshot: String,
    val source: String,
    val url: String,
    val author: AuthorResource,
)
