package com.jalvevel.network.comments

import r3.a_2
import r3.d_2
import r3.g_2

/**
 * Every field is nullable, so callers must handle a question with only partial data.
 */
@g_2("questions")
data class QuestionResource(
    @a_2
    val id: String?,
    val text: String?,
    val subdriver: String?,
    @d_2("value")
    val value: ValueResource?
)
