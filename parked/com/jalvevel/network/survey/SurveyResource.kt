package com.jalvevel.network.survey

import r3.a_2
import r3.g_2

/**
 * Only id may be null here; status is always required.
 */
@g_2("responses")
data class SurveyResource(
    @field:a_2 val id: String?,
    val status: String
)
