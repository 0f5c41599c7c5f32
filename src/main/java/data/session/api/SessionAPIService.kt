/*
 * fetchSession does the whole fetch synchronously on its caller's thread: it waits for the bearer
 * token, requests the session with sparse fieldsets and included resources, and rebuilds the
 * returned document as app-side SessionData inside a FetchResponse. SessionApiWorkerDispatcher is
 * the asynchronous entry point, handing that blocking call to worker and returning its Deferred.
 */
package data.session.api

import app.api.ApiErrorHandler
import app.api.ApiProvider
import app.api.BaseRepository
import app.conversation.EmployeeData
import app.session.BrasarioData
import app.session.FetchResponse
import app.session.SessionData
import app.session.SessionFetcher
import app.token.TokenProvider
import com.jalvevel.network.JsonAPIFieldsQueryParameter
import com.jalvevel.network.session.toCompany
import task.Deferred
import task.Launcher

/**
 * Fetches the signed-in user's session (GET /v1/session): the company, the employee, the rights
 * and the Brasario ids.
 */
class SessionAPIService(
    apiProvider: ApiProvider,
    private val tokenProvider: TokenProvider,
    private val errorHandler: ApiErrorHandler
) : BaseRepository(apiProvider) {

    fun fetchSession(): FetchResponse {
        // The token is awaited before anything else, so fetchSession blocks its caller; fetch
        // wraps it in worker.create for that reason.
        val token = tokenProvider.bearerToken().await(null)
        val fields = JsonAPIFieldsQueryParameter
        // Each fieldset constant is a key-value pair; include has the server embed account,
        // company and employee, so one request fills the session.
        val query = mapOf(fields.sessionFields, fields.accountFields, fields.companyFields, fields.employeeFields, "include" to "account,company,employee")
        // Request failures are left to errorHandler; only the document's data is kept.
        val session = errorHandler.executeForDocument { api.getSession(query, token).execute() }.safeData
        // A session without an employee leaves employee null instead of failing.
        val employee = session.employee?.let { EmployeeData(it.id, it.firstName, it.lastName, it.name, it.avatar) }
        val brasario = BrasarioData(session.brasario.accountId, session.brasario.companyId)
        // A missing company likewise gives a null company.
        return FetchResponse(SessionData(session.id, session.company?.toCompany(), employee, session.rights, brasario))
    }
}

/** Runs the session fetch on worker, as SessionRepository asks for it. */
class SessionApiWorkerDispatcher(private val service: SessionAPIService, private val worker: Launcher) : SessionFetcher {
    override fun fetch(): Deferred<FetchResponse> = worker.create { service.fetchSession() }
}
