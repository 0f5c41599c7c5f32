/*
 * Maps a JSON:API "courses" resource: its attributes become constructor properties, and the
 * resource id fills the nullable id.
 */
package com.jalvevel.network.improve.course

import com.jalvevel.network.improve.LessonResource
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type
import com.github.jasminb.jsonapi.annotations.Id

@Type("courses")
data class CourseResource(
    @Id
    val id: String?,
    val title: String,
    val description: String,
    val driver: String,
    val totalDuration: Int,
    val imageSrc: String,
    val imageBackgroundColor: String,
    val publicationDate: String,
    @Relationship("lessons")
    val lessons: List<LessonResource>?,
)
