/*
 * Maps a JSON:API "contexts" resource: the plain fields come from its attributes, and the nullable
 * attribute field is filled from the "attribute" relationship as an AttributeResource.
 */
package com.jalvevel.network.contexts

import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type
import com.github.jasminb.jsonapi.annotations.Id

@Type("contexts")
data class ContextResource(
        @Id val id: String?,
        val level: String,
        val name: String,
        val abbreviation: String,
        val direct: Boolean?,
        val logo: String?,
        val rights: List<String>,
        @Relationship("attribute") val attribute: AttributeResource?
)
