/*
 * JSON:API resource of type "responses", carrying an optional id and a status.
 */
package com.jalvevel.network.survey

import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Type

@Type("responses")
data class SurveyResource(
    @field:Id val id: String?,
    val status: String
)
