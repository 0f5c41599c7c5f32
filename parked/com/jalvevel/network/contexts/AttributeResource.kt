package com.jalvevel.network.contexts

import r3.ResourceType
import r3.RootNavigationHelper

/**
 * Only the id may be null; the type string is always required.
 */
@ResourceType("attributes")
data class AttributeResource(
        @RootNavigationHelper val id: String?,
        val type: String
)
