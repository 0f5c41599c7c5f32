package com.jalvevel.network.improve

import com.jalvevel.network.improve.course.CourseResource
import r3.a_2
import r3.d_2
import r3.g_2

/**
 * Tutorial and course are both nullable, so callers must handle either being absent.
 */
@g_2("improve_resources")
data class ImproveResource(
    @field:a_2 val id: String?,
    val contentType: String,
    val driver: String?,
    @field:d_2("tutorial") val tutorial: TutorialResource?,
    @field:d_2("course") val course: CourseResource?,
)
