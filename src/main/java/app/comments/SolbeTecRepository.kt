/*
 * Serves pages of comments, keyed by cursor, through a page cache in front of a comments API.
 * fetchPage runs on the worker and returns a cached page when one exists; otherwise it fetches,
 * converts each comment into a CommentDomain and stores the result. resetState and clearPages both
 * queue work on the worker to empty the cache, and clearPages also posts Unit to the invalidator
 * that getPageDataInvalidObservable hands to observers.
 */
package app.comments

import app.comments3.CommentMappingKt.mapCommentType
import app.comment2.AcknowledgementType
import app.observer.ObserverRegistry
import cache.PageCache
import personal.comments.CommentDomain
import personal.comments.DataCommentsGetResponse
import personal.comments.SolbeTecRepository as SolbeTecSource
import task.Launcher

/**
 * Caches pages by cursor. clearPages empties the cache and then tells observers that page
 * data is no longer valid.
 */
internal class SolbeTecRepository(
    private val worker: Launcher,
    private val cache: PageCache<PagingKey, DataCommentsGetResponse>,
    private val solbeTecAPIService: CommentsRepository,
    private val personalCommentAPIService: CommentAPIService,
    private val invalidator: ObserverRegistry<Unit>
) : SolbeTecSource {
    override fun getPageDataInvalidObservable(): ObserverRegistry<Unit> =
        invalidator

    override fun resetState() {
        worker.execute {
            cache.clear()
        }
    }

    override fun fetchPage(pageCursor: String?, pageSize: Int) = worker.create {
        // The key holds only the cursor, so a cached page is returned even when pageSize differs
        // from the request that filled it, and a null cursor gets its own key.
        val cachedPage = cache.get(PagingKey.PageKey(pageCursor))
        if (cachedPage != null) {
            return@create cachedPage
        }

        val commentPage = solbeTecAPIService.fetchComments(pageCursor, pageSize).await(null)

        val page = DataCommentsGetResponse(
            commentPage.hasNextPage,
            commentPage.nextPageCursor,
            commentPage.totalCount,
            commentPage.comments.map { result ->
                // Unknown acknowledgement names are counted as Other
                val acknowledgements = result.acknowledgements
                    .map {
                        // valueOf throws IllegalArgumentException on an unmatched name, and the
                        // counting then yields a map in which, for example, three unknown names
                        // give Other=3.
                        try {
                            AcknowledgementType.valueOf(it)
                        } catch (e: IllegalArgumentException) {
                            AcknowledgementType.Other
                        }
                    }
                    .groupingBy { it }
                    .eachCount()

                CommentDomain(
                    result.id,
                    result.text,
                    result.scale,
                    result.createdAt,
                    result.questionText,
                    result.categoryName,
                    result.parentCategoryName,
                    acknowledgements,
                    mapCommentType(result.commentType),
                    result.conversationTotalCount
                )
            }
        )

        cache.put(PagingKey.PageKey(pageCursor), page)

        page
    }

    override fun clearPages() {
        worker.execute {
            resetState()
            invalidator.postValue(Unit)
        }
    }
}
