/*
 * Loads one page of the current user's comments over GraphQL for CommentsRepository. fetchComments
 * runs inside a Deferred from the Launcher: it obtains a client, runs GetCommentsQuery with the
 * page size and cursor through the error handler, then maps the connection to a FetchResponse.
 * Missing parts of the response fall back to defaults: no next page, a total of zero and an empty
 * list.
 */
package com.jalvevel.network_queryql.personal.comments

import app.comments.CommentData
import app.comments.CommentsRepository
import app.comments.FetchResponse
import app.format.DateParser
import app.network.GraphQlErrorHandler
import app.network.ClientHolder
import app.network.GetCommentsQuery
import app.network.GraphQlClient
import app.network.GraphQlClientState
import app.network.QueryFetchCoroutine
import com.apollographql.apollo.api.Input
import task.Deferred
import task.Launcher

class SolbeTecAPIService(
    clientHolder: GraphQlClientState,
    private val worker: Launcher,
    private val apiErrorHandler: GraphQlErrorHandler
) : ClientHolder(clientHolder), CommentsRepository {

    override fun fetchComments(cursor: String?, pageSize: Int): Deferred<FetchResponse> = worker.create {
        // The query runs inside tryExecute, so any failure is handled by the error handler before
        // mapping starts.
        val result = apiErrorHandler.tryExecute {
            val client = QueryFetchCoroutine(client, null).invokeSuspend(Unit) as GraphQlClient
            client.execute(GetCommentsQuery(Input.optional(pageSize), Input.optional(cursor)))
        }

        val commentsConnect = result.me.comments

        val hasNextPage = commentsConnect?.pageInfo?.hasNextPage ?: false
        // Shadows the cursor parameter with the response's end cursor, which is returned for the
        // next page; it is null when pageInfo is absent.
        val cursor = commentsConnect?.pageInfo?.endCursor
        // The total comes from the server, so it can be larger than the number of comments in this
        // page.
        val totalCount = commentsConnect?.totalCount ?: 0

        // Null edges and edges with null nodes are dropped. For example, edges [a, null, edge with
        // null node] yield one CommentData.
        val comments = commentsConnect?.edges?.mapNotNull {
            when (val node = it?.node) {
                null -> null
                else -> with(node.fragments.commentFragment) {
                    CommentData(
                        id,
                        text,
                        scale,
                        DateParser.parseIsoDate(createdAt.toString()),
                        question.text,
                        category.categoryName,
                        category.parentCategory?.categoryName,
                        acknowledgements.map { it.type.rawValue },
                        type.rawValue,
                        conversation?.conversationMessages?.totalCount
                    )
                }
            }
        }.orEmpty()

        FetchResponse(
            hasNextPage,
            cursor,
            totalCount,
            comments
        )
    }
}
