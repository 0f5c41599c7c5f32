package app.survey.token

import app.api.ApiErrorHandler
import app.api.ApiProvider
import app.api.BaseRepository
import app.token.TokenProvider
import task.Deferred
import task.Launcher

/**
 * A fresh transfer token (POST /v1/auth/transfer/generate), which opens the survey pages for the
 * signed-in employee without a second sign-in.
 */
class SurveyTokenAPIService(
    apiProvider: ApiProvider,
    private val tokenProvider: TokenProvider,
    private val errorHandler: ApiErrorHandler,
    private val worker: Launcher
) : BaseRepository(apiProvider), SurveyTokenApi {

    override fun fetchToken(): Deferred<SurveyTokenData> = worker.create {
        val bearer = tokenProvider.bearerToken().await(null)
        SurveyTokenData(errorHandler.executeForBody { api.generateTransferToken(bearer).execute() }.token)
    }
}
