/*
 * Builds SolbeTecRepository over a CommentsRepository lambda that records each requested cursor
 * and answers every time with a one-comment page whose cursor is next. It also gets an empty API
 * service and an observer registry that counts postValue calls. The test checks that a cursor
 * fetched again is answered without the lambda, that clearPages posts an invalidation, and that
 * the next fetch goes back to the lambda.
 */
package app.comments

import app.cache.MemoryStorage
import app.comment2.AcknowledgementType
import app.conversation.usePromises
import app.format.Timestamp
import app.observer.Observer
import app.observer.ObserverKey
import app.observer.ObserverRegistry
import app.zaltenix.PromiseWorkers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Personal comment pages are cached by cursor until cleared, and unknown acknowledgements count as Other. */
@RunWith(RobolectricTestRunner::class)
class SolbeTecRepositoryTest {
    init {
        // The init block runs before the property initializers below it, so promises are set up
        // before the workers and repository are made.
        usePromises()
    }

    private val workers = PromiseWorkers()
    private val requests = mutableListOf<String?>()
    /**
     * Volatile so that the test thread's polling sees increments made by postValue on another
     * thread.
     */
    @Volatile private var invalidations = 0

    private val repository = SolbeTecRepository(workers.getNamed("repository"), MemoryStorage(), CommentsRepository { cursor, _ ->
        workers.getNamed("api").create {
            requests += cursor
            FetchResponse(true, "next", 3, listOf(CommentData("cm-1", "text", null, Timestamp(0), "question", null, null,
                listOf("great_idea", "high_five", "great_idea", "fist_bump"), "text", 0)))
        }
    }, object : CommentAPIService {}, object : ObserverRegistry<Unit> {
        override fun add(observerKey: ObserverKey?, replay: Boolean, sticky: Boolean, observer: Observer<Unit>?) {}
        override fun postValue(value: Unit?) { invalidations++ }
        override fun remove(observerKey: ObserverKey?) {}
    })

    @Test
    fun pagesAreCachedByCursorUntilCleared() {
        val page = repository.fetchPage(null, 30).await(10_000)
        // The four reactions are great_idea twice, high_five and fist_bump; the last two count as
        // Other, which gives great_idea 2 and Other 2.
        assertEquals(mapOf(AcknowledgementType.great_idea to 2, AcknowledgementType.Other to 2), page.comments[0].acknowledgementsCount)
        repository.fetchPage(null, 30).await(10_000)
        repository.fetchPage("next", 30).await(10_000)
        // The repeated null fetch is served from the cache, so only two requests reach the lambda.
        assertEquals(listOf(null, "next"), requests)

        // Observers reload once told the pages are invalid, as the paging source does.
        repository.clearPages()
        // Waits for the invalidation to be posted before fetching again.
        while (invalidations == 0) Thread.sleep(10)
        repository.fetchPage(null, 30).await(10_000)
        // After clearing, the null cursor is requested again.
        assertEquals(listOf(null, "next", null), requests)
    }
}
