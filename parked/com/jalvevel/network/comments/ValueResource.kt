package com.jalvevel.network.comments

import r3.a_2
import r3.g_2

/**
 * Only name is non-null; two values whose ids are null compare equal by name.
 */
@g_2("values")
data class ValueResource(
    @a_2
    val id: String?,
    val name: String
)
