package com.jalvevel.network.engagement

import jsonapi.JsonApiId
import jsonapi.JsonApiType

/**
 * JSON:API type stories; texts is non-null but may be an empty list.
 */
@JsonApiType("stories")
data class StoryResource(
    @JsonApiId
    val id: String?,
    val texts: List<String>
)
