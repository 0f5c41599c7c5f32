package com.jalvevel.network.comments

import r3.a_2
import r3.g_2

/**
 * Data-class equality compares both id and type, so both fields must match.
 */
@g_2("answer_acknowledgements")
data class AnswerAcknowledgementResource(
    @a_2
    val id: String?,
    val type: String
)
