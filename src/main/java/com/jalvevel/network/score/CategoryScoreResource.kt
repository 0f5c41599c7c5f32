/*
 * Maps a "category_scores" resource holding a category's scores, classification, priority status,
 * participation, changes and rank. Every attribute is nullable, so any field missing from a
 * response stays null.
 */
package com.jalvevel.network.score

import com.jalvevel.data.overview.CategoryScoreParticipationData
import com.jalvevel.network.categories.CategoryResource
import com.jalvevel.network.engagement.CategoryScoreChanges
import com.jalvevel.network.engagement.StoryResource
import com.jalvevel.network.session.EmployeeResource
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type
import com.github.jasminb.jsonapi.annotations.Id

@Type("category_scores")
data class CategoryScoreResource(
    @Id
    val id: String?,
    val scores: CategoryScores?,
    val classification: String?,
    val priorityStatus: String?,
    val participation: CategoryScoreParticipationData?,
    val changes: CategoryScoreChanges?,
    val rank: Int?,
    val statusSetAt: String?,
    @Relationship("setByEmployee")
    val setByEmployee: EmployeeResource?,
    @Relationship("story")
    val story: StoryResource?,
    @Relationship("category")
    val category: CategoryResource?
)
