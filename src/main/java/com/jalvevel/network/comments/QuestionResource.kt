package com.jalvevel.network.comments

import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type

/**
 * Every field is nullable, so callers must handle a question with only partial data.
 */
@Type("questions")
data class QuestionResource(
    @Id
    val id: String?,
    val text: String?,
    val subdriver: String?,
    @Relationship("value")
    val value: ValueResource?
)
