/*
 * Maps a JSON:API "attributes" resource to its id and type string.
 */
package com.jalvevel.network.contexts

import com.github.jasminb.jsonapi.annotations.Type
import com.github.jasminb.jsonapi.annotations.Id

@Type("attributes")
data class AttributeResource(
        @Id val id: String?,
        val type: String
)
