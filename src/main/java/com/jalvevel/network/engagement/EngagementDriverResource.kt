/*
 * Describes an engagement driver as a JSON:API resource, bundling its scores, participation,
 * classification, priority status, rank and the change since a previous score.
 */
package com.jalvevel.network.engagement

import com.jalvevel.data.overview.CategoryScoreParticipationData
import com.jalvevel.data.overview.CategoryScoresData
import com.jalvevel.network.session.EmployeeResource
import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type

/**
 * Only driver is non-null; setByEmployee and story come from the named JSON:API relationships, not
 * from attributes, and may be null.
 */
@Type("engagement_drivers")
data class EngagementDriverResource(
    @Id
    val id: String?,
    val driver: String,
    val subdriver: String?,
    val scores: CategoryScoresData?,
    val classification: String?,
    val priorityStatus: String?,
    val participation: CategoryScoreParticipationData?,
    val changes: CategoryScoreChanges?,
    val rank: Int?,
    @Relationship("setByEmployee") val setByEmployee: EmployeeResource?,
    @Relationship("story") val story: StoryResource?
)
