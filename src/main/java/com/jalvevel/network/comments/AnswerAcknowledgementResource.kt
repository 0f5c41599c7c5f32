package com.jalvevel.network.comments

import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Type

/**
 * Data-class equality compares both id and type, so both fields must match.
 */
@Type("answer_acknowledgements")
data class AnswerAcknowledgementResource(
    @Id
    val id: String?,
    val type: String
)
