package mention

import app.cache.MemoryStorage
import app.common.ContextId
import app.conversation.EmployeeData
import app.conversation.usePromises
import app.zaltenix.PromiseWorkers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A one-letter query is looked up as no query, and each answer is kept for the same comment, context and query. */
@RunWith(RobolectricTestRunner::class)
class MentionRepositoryTest {
    init {
        usePromises()
    }

    private val workers = PromiseWorkers()
    private val queries = mutableListOf<String?>()
    private val repository = MentionRepository(workers.getNamed("mentions"), MemoryStorage(), MentionApiService { _, _, query ->
        workers.getNamed("api").create {
            queries += query
            FetchMentionableResponse(listOf(EmployeeData("em-lea", "Lea", "Holm", "Lea Holm", null)))
        }
    })

    @Test
    fun oneLetterIsNoQueryAndAnswersAreKept() {
        val comment = ContextId("cm-1")
        val context = ContextId("cx-acme")
        assertEquals("Lea Holm", repository.fetchMentionables(comment, context, "l").await(10_000).employees[0].name)
        repository.fetchMentionables(comment, context, null).await(10_000)
        repository.fetchMentionables(comment, context, "le").await(10_000)
        repository.fetchMentionables(comment, context, "le").await(10_000)
        assertEquals(listOf(null, "le"), queries)
    }
}
