/*
 * On the worker, gets a bearer token, fetches the open survey responses with it, and maps each
 * response to its id and whether its status is "open".
 */
package survey4

import app.api.ApiErrorHandler
import app.api.ApiProvider
import app.api.BaseRepository
import app.token.TokenProvider
import task.Deferred
import task.Launcher

/**
 * The employee's open survey responses (GET /v1/responses/employee/open), as SurveyResponsesRepository
 * asks for them.
 */
class SurveyResponsesAPIService(
    apiProvider: ApiProvider,
    private val tokenProvider: TokenProvider,
    private val errorHandler: ApiErrorHandler,
    private val worker: Launcher
) : BaseRepository(apiProvider), SurveyResponsesApiService {

    override fun fetchSurveyResponses(): Deferred<SurveyResponses> = worker.create {
        // The token is awaited before the request is built, because the request needs it.
        val token = tokenProvider.bearerToken().await(null)
        // The call runs through errorHandler.executeForDocument, and safeData gives the list that
        // is mapped below.
        val responses = errorHandler.executeForDocument { api.getOpenSurveys(token).execute() }.safeData
        // The id!! throws if a response has no id. Only a status of exactly "open" gives true;
        // "closed" or any other value gives false.
        SurveyResponses(responses.map { SurveyResponseData(it.id!!, it.status == "open") })
    }
}
