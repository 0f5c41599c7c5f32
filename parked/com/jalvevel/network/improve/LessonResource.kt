package com.jalvevel.network.improve

import r3.a_2
import r3.g_2

/**
 * slideNumber and completed may be null; the lists are non-null but possibly empty.
 */
@g_2("lessons")
data class LessonResource(
    @field:a_2 val id: String?,
    val title: String,
    val duration: Int,
    val imageSrc: String,
    val length: Int,
    val slideNumber: Int?,
    val completed: Boolean?,
    val learnings: List<String>,
    val suggestedActionTexts: List<String>,
)
