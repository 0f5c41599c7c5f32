package com.jalvevel.network.engagement

import com.jalvevel.data.overview.CategoryScoreParticipationData
import com.jalvevel.data.overview.CategoryScoresData
import com.jalvevel.network.session.EmployeeResource
import jsonapi.JsonApiId
import jsonapi.JsonApiRelationship
import jsonapi.JsonApiType

/**
 * JSON:API type engagement_drivers; only driver is required. setByEmployee and story are filled
 * from relationships and may be null.
 */
@JsonApiType("engagement_drivers")
data class EngagementDriverResource(
    @JsonApiId
    val id: String?,
    val driver: String,
    val subdriver: String?,
    val scores: CategoryScoresData?,
    val classification: String?,
    val priorityStatus: String?,
    val participation: CategoryScoreParticipationData?,
    val changes: CategoryScoreChanges?,
    val rank: Int?,
    @JsonApiRelationship("setByEmployee") val setByEmployee: EmployeeResource?,
    @JsonApiRelationship("story") val story: StoryResource?
)
