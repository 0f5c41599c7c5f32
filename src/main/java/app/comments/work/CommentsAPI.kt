/*
 * Three blocking repositories call the comments endpoints. Each waits for a bearer token first,
 * then runs its call through the error handler. Three dispatchers wrap them, so each call runs
 * through a worker Launcher and comes back at once as a Deferred. CommentsAPI builds the first
 * page's query from the request and maps the returned document to a FetchResponse; its later pages
 * only follow a link. UnreadAPI keeps two counts, and MarkReadAPI needs nothing but success.
 */
package app.comments.work

import app.api.ApiErrorHandler
import app.api.ApiProvider
import app.api.BaseRepository
import app.comments3.CommentApi
import app.comments3.CommentsApi
import app.comments3.FetchPageRequest
import app.comments3.FetchRequest
import app.comments3.FetchResponse
import app.comments3.UnreadCountApi
import app.comments3.UnreadCountData
import app.token.TokenProvider
import com.jalvevel.network.JsonAPIFieldsQueryParameter
import com.jalvevel.network.comments.CommentMappingKt
import kotlin.Unit
import task.Deferred
import task.Launcher

/**
 * GET /v1/comments/contexts/{contextId}: a context's comments, filtered as the request says (the
 * query pairs of FilterParamsKt, the chosen categories, the tab's sensitive and unread filters),
 * sorted newest first; later pages follow the document's next link.
 */
class CommentsAPI(
    apiProvider: ApiProvider,
    private val tokenProvider: TokenProvider,
    private val errorHandler: ApiErrorHandler
) : BaseRepository(apiProvider) {

    /**
     * Builds one query map by adding maps, pair lists and a pair in turn; with Map plus, a later
     * entry with the same key replaces an earlier one. Filter pairs sharing a key are joined, so
     * ("filter[x]","a") and ("filter[x]","b") become filter[x]=a,b. Category ids 1 and 2 give
     * filter[category]=1,2, and no category adds nothing. The tab's sensitive and unread filters
     * are added only when not null. A sortBy of s gives sort=-s.
     */
    fun fetchFirstPage(request: FetchRequest): FetchResponse {
        // Waits for the token before any request is made; the dispatcher below keeps this wait off
        // the caller's thread.
        val token = tokenProvider.bearerToken().await(null)
        val query = commentIncludes() + request.selectedFilters.filterQueryParameters.groupBy({ it.first }, { it.second })
            .mapValues { it.value.joinToString(",") } +
            listOfNotNull(request.filterConfiguration.sensitiveFilter, request.filterConfiguration.unreadFilter) +
            listOfNotNull(request.selectedFilters.categoryIds.takeIf { it.isNotEmpty() }?.let { ids -> "filter[category]" to ids.joinToString(",") { it.value } }) +
            ("sort" to "-" + request.sortBy)
        // The error handler runs the call and hands back the document, which CommentMappingKt
        // turns into a page.
        return CommentMappingKt.toCommentsPage(errorHandler.executeForDocument { api.getContextComments(request.contextIdValue, query, token).execute() })
    }

    fun fetchPage(request: FetchPageRequest): FetchResponse {
        val token = tokenProvider.bearerToken().await(null)
        // Only the next-page link and token are sent; no filters, includes or sort are added here,
        // so the page holds whatever that link asks for.
        return CommentMappingKt.toCommentsPage(errorHandler.executeForDocument { api.getCommentsAtUrl(request.nextPageUrl, token).execute() })
    }

    private fun commentIncludes(): Map<String, String> = JsonAPIFieldsQueryParameter.run {
        // Each fields entry is a key-value pair from JsonAPIFieldsQueryParameter; include asks for
        // the question, its value and the acknowledgement to be embedded beside each comment.
        mapOf(commentFields, questionFields, answerAcknowledgementFields, valueFields, "include" to "question,question.value,acknowledgement")
    }
}

/** GET /v1/comments/contexts/{contextId}/unread: the unread comments, and how many are sensitive. */
class UnreadAPI(
    apiProvider: ApiProvider,
    private val tokenProvider: TokenProvider,
    private val errorHandler: ApiErrorHandler
) : BaseRepository(apiProvider) {

    fun fetchUnreadCount(contextId: String): UnreadCountData {
        val token = tokenProvider.bearerToken().await(null)
        // The empty map means no extra query parameters go with the request.
        val body = errorHandler.executeForBody { api.getUnreadCount(contextId, token, emptyMap()).execute() }
        // Only the unread and sensitive counts are kept from the body.
        return UnreadCountData(body.unread, body.sensitive)
    }
}

/** POST /v1/comments/contexts/{contextId}/mark_as_read: every comment of the context read. */
class MarkReadAPI(
    apiProvider: ApiProvider,
    private val tokenProvider: TokenProvider,
    private val errorHandler: ApiErrorHandler
) : BaseRepository(apiProvider) {

    fun markAsRead(contextId: String) {
        val token = tokenProvider.bearerToken().await(null)
        // Only success matters here; nothing is read from the response.
        errorHandler.executeForSuccess { api.markContextCommentsAsRead(contextId, token).execute() }
    }
}

/** Runs CommentsAPI on worker, as CommentsRepository asks for it. */
class CommentsAPIServiceWorkerDispatcher(private val commentsApi: CommentsAPI, private val worker: Launcher) : CommentsApi {
    /**
     * worker.create wraps the blocking call, so the caller gets a Deferred straight away instead
     * of waiting.
     */
    override fun fetchFirstPage(request: FetchRequest): Deferred<FetchResponse> = worker.create { commentsApi.fetchFirstPage(request) }

    override fun fetchPage(request: FetchPageRequest): Deferred<FetchResponse> = worker.create { commentsApi.fetchPage(request) }
}

/** Runs UnreadAPI on worker. */
class UnreadAPIServiceWorkerDispatcher(private val unreadApi: UnreadAPI, private val worker: Launcher) : UnreadCountApi {
    override fun fetchUnreadCount(id: String): Deferred<UnreadCountData> = worker.create { unreadApi.fetchUnreadCount(id) }
}

/** Runs MarkReadAPI on worker; CommentsRepository.clearUnread calls it as fetchComments(contextId). */
class MarkReadAPIServiceWorkerDispatcher(private val markReadAPI: MarkReadAPI, private val worker: Launcher) : CommentApi {
    /**
     * The interface calls this fetchComments, but it marks the context read and yields Unit.
     */
    override fun fetchComments(id: String): Deferred<Unit> = worker.create { markReadAPI.markAsRead(id) }
}
