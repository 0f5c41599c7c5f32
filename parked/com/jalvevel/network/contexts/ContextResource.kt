package com.jalvevel.network.contexts

import r3.Relationship
import r3.ResourceType
import r3.RootNavigationHelper

/**
 * The attribute, direct and logo values may be null, while rights is never null but may be empty.
 */
@ResourceType("contexts")
data class ContextResource(
        @RootNavigationHelper val id: String?,
        val level: String,
        val name: String,
        val abbreviation: String,
        val direct: Boolean?,
        val logo: String?,
        val rights: List<String>,
        @Relationship("attribute") val attribute: AttributeResource?
)
