/*
 * Maps an improve_resources JSON:API entry, linking its tutorial and course relationships to typed
 * resources.
 */
package com.jalvevel.network.improve

import com.jalvevel.network.improve.course.CourseResource
import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type

/**
 * Either relationship is nullable, so a response may omit it.
 */
@Type("improve_resources")
data class ImproveResource(
    @field:Id val id: String?,
    val contentType: String,
    val driver: String?,
    @field:Relationship("tutorial") val tutorial: TutorialResource?,
    @field:Relationship("course") val course: CourseResource?,
)
