/*
 * Maps a JSON API resource of type categories with the jasminb converter.
 */
package com.jalvevel.network.categories

import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type

@Type("categories")
data class CategoryResource(
    @field:Id
    val id: String?,
    val nameTranslated: String,
    val legacyDriver: String,
    val legacySubdriver: String?,
    val descriptionTranslated: String,
    val main: Boolean,
    @field:Relationship("parentCategory")
    val parentCategory: CategoryResource?
)
