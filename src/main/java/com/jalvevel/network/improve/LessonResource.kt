/*
 * Maps a lessons JSON:API resource with its title, timing, image and learning texts.
 */
package com.jalvevel.network.improve

import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Type

/**
 * The progress fields slideNumber and completed are nullable.
 */
@Type("lessons")
data class LessonResource(
    @field:Id val id: String?,
    val title: String,
    val duration: Int,
    val imageSrc: String,
    val length: Int,
    val slideNumber: Int?,
    val completed: Boolean?,
    val learnings: List<String>,
    val suggestedActionTexts: List<String>,
)
