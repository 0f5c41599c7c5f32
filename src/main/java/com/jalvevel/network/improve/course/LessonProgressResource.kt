/*
 * Maps a "lesson_progress" resource: the slide reached in a course's lesson and whether that
 * lesson is completed.
 */
package com.jalvevel.network.improve.course

import com.github.jasminb.jsonapi.annotations.Type
import com.github.jasminb.jsonapi.annotations.Id

@Type("lesson_progress")
data class LessonProgressResource(
    @Id
    val id: String?,
    val courseId: String,
    val lessonId: String,
    val slideNumber: Int,
    val completed: Boolean,
)
