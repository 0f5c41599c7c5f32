package com.jalvevel.network.improve.course

import jsonapi.ResourceType
import jsonapi.RootNavigationHelper

/**
 * Only id may be null; the other fields are always required.
 */
@ResourceType("lesson_progress")
data class LessonProgressResource(
    @RootNavigationHelper
    val id: String?,
    val courseId: String,
    val lessonId: String,
    val slideNumber: Int,
    val completed: Boolean,
)
