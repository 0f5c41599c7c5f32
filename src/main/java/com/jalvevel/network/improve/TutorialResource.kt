/*
 * Maps a tutorials JSON:API resource; its author is an embedded attribute object, not a
 * relationship.
 */
package com.jalvevel.network.improve

import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Type

/**
 * Only the id may be null.
 */
@Type("tutorials")
data class TutorialResource(
    @field:Id val id: String?,
    val title: String,
    val description: String,
    val driver: String,
    val resourceType: String,
    val screenshot: String,
    val source: String,
    val url: String,
    val author: AuthorResource,
)
