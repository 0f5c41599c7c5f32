package com.jalvevel.network.improve.course

import com.jalvevel.network.improve.LessonResource
import jsonapi.Relationship
import jsonapi.ResourceType
import jsonapi.RootNavigationHelper

/**
 * Only id and lessons may be null; every other field must be supplied when constructing a course.
 */
@ResourceType("courses")
data class CourseResource(
    @RootNavigationHelper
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
