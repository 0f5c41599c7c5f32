package com.jalvevel.network.comments

import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Type

/**
 * Only name is non-null; two values whose ids are null compare equal by name.
 */
@Type("values")
data class ValueResource(
    @Id
    val id: String?,
    val name: String
)
