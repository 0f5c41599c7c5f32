/*
 * Wraps a single required Boolean, relevant; it has no default value.
 */
package com.jalvevel.data.comment

data class CommentRelevance(
    val relevant: Boolean
)
