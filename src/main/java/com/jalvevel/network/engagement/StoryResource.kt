/*
 * Maps JSON:API stories resources to an id and a non-null list of texts.
 */
package com.jalvevel.network.engagement

import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Type

@Type("stories")
data class StoryResource(
    @Id
    val id: String?,
    val texts: List<String>
)
