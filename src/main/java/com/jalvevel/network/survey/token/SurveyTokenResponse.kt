/*
 * Holds a single survey token string returned in a response.
 */
package com.jalvevel.network.survey.token

data class SurveyTokenResponse(
    val token: String
)
