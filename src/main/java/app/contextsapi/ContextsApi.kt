/*
 * Fetches one page of the user's contexts, with each context's attribute embedded, and maps them
 * to ContextData. A dispatcher runs this blocking fetch through a worker and returns a Deferred.
 */
package app.contextsapi

import app.api.ApiErrorHandler
import app.api.ApiProvider
import app.api.BaseRepository
import app.paging.PageLinks
import app.token.TokenProvider
import com.jalvevel.network.JsonAPIFieldsQueryParameter
import data.contexts.ContextData
import data.contexts.ContextsSource
import data.contexts.FetchResponse
import task.Deferred
import task.Launcher

/**
 * Fetches the contexts the signed-in user may see (GET /v1/contexts), with the links of the page.
 */
class ContextsApi(
    apiProvider: ApiProvider,
    private val tokenProvider: TokenProvider,
    private val errorHandler: ApiErrorHandler
) : BaseRepository(apiProvider) {

    fun fetchContexts(): FetchResponse {
        val token = tokenProvider.bearerToken().await(null)
        val fields = JsonAPIFieldsQueryParameter
        // Field selectors for contexts and attributes, plus include=attribute so each context's
        // attribute comes in the same document.
        val query = mapOf(fields.contextsFields, fields.attributeFields, "include" to "attribute")
        val result = errorHandler.executeForDocument { api.getContexts(query, token).execute() }
        val contexts = result.safeData.map {
            // A context without an attribute gets a null attribute type.
            ContextData(it.id, it.name, it.rights, it.level, it.abbreviation, it.direct, it.logo, it.attribute?.type)
        }
        val links = result.originalDocument.links
        // Either link is null when the document has no links or lacks that link.
        return FetchResponse(PageLinks(links?.self?.href, links?.next?.href), contexts)
    }
}

/** Runs the contexts fetch on worker, as ContextsRepository asks for it. */
class ContextsApiWorkerDispatcher(private val api: ContextsApi, private val worker: Launcher) : ContextsSource {
    override fun fetchContexts(): Deferred<FetchResponse> = worker.create { api.fetchContexts() }
}
