/*
 * Wraps only the previous score change, which may itself be null.
 */
package com.jalvevel.network.engagement

data class CategoryScoreChanges(
    val previous: CategoryScoreChange?
)
