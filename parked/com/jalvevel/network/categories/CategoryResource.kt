package com.jalvevel.network.categories

import r3.a_2
import r3.d_2
import r3.g_2

/**
 * id may be null; parentCategory nests a whole CategoryResource, null when absent.
 */
@g_2("categories")
data class CategoryResource(
    @field:a_2
    val id: String?,
    val nameTranslated: String,
    val legacyDriver: String,
    val legacySubdriver: String?,
    val descriptionTranslated: String,
    val main: Boolean,
    @field:d_2("parentCategory")
    val parentCategory: CategoryResource?
)
