/*
 * Tests CachedConversationRepository against hand-written fakes. The registry only counts
 * postValue calls as invalidations. The conversation API returns a first page that links to page
 * second, and page second has no next link. The message API records each posted text. The requests
 * and posts lists show which calls reached the fakes, so a cache hit shows up as an entry that is
 * missing.
 */
package app.conversation

import app.cache.MemoryStorage
import app.common.ContextId
import app.common.Page
import app.conversation2.MessageKind
import app.format.Timestamp
import app.observer.Observer
import app.observer.ObserverKey
import app.observer.ObserverRegistry
import app.paging.PageLinks
import app.zaltenix.PromiseWorkers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The thread's pages come from the cache until invalidated, and a post goes to the top of its first page. */
@RunWith(RobolectricTestRunner::class)
class CachedConversationRepositoryTest {
    init {
        // Property initialisers and init blocks run in source order, so the promise setup is in
        // place before the worker and repository fields below are built.
        usePromises()
    }

    private val worker = PromiseWorkers().getNamed("api")
    private val requests = mutableListOf<String>()
    private val posts = mutableListOf<String>()
    private var invalidations = 0

    /**
     * Each fake message uses the given id for both of its first two fields, with timestamp 0 and
     * the given kind.
     */
    private fun message(id: String, kind: String) = ConversationMessageData(id, id, false, Timestamp(0), kind, false, null)

    /**
     * Each postValue call counts as one invalidation; add and remove do nothing, so no observer is
     * ever called.
     */
    private val repository = CachedConversationRepository(object : ObserverRegistry<Unit> {
        override fun add(observerKey: ObserverKey?, replay: Boolean, sticky: Boolean, observer: Observer<Unit>?) {}
        override fun postValue(value: Unit?) { invalidations++ }
        override fun remove(observerKey: ObserverKey?) {}
    }, MemoryStorage(), object : ConversationApi {
        // Records the comment id of each first-page fetch; the reply is always note m2, with a
        // link on to page second.
        override fun fetchComment(request: FetchRequest) = worker.create {
            requests += request.commentIdValue
            FetchResponse(PageLinks("first", "second"), listOf(message("m2", "note")))
        }
        // Records each page URL fetched; the reply is reply m1, and there is no next link.
        override fun fetchPage(request: FetchPageRequest) = worker.create {
            requests += request.nextPageUrl
            FetchResponse(PageLinks("second", null), listOf(message("m1", "reply")))
        }
    }, MessageApi { _, kind, _, text -> worker.create { posts += text; message("new", kind) } })

    @Test
    fun loadedPagesComeFromTheCacheUntilInvalidated() {
        val comment = ContextId("cm-1")
        repository.loadFirstPage(comment)
        // This second loadFirstPage is served from the cache, so requests holds cm-1 only once.
        assertEquals(Page("second"), repository.loadFirstPage(comment).nextPage)
        assertNull(repository.loadPage(Page("second")).nextPage)
        repository.loadPage(Page("second"))
        // Each page was loaded twice but fetched once.
        assertEquals(listOf("cm-1", "second"), requests)

        // invalidate empties the cache and posts one invalidation, so the next first-page load
        // fetches again.
        repository.invalidate()
        repository.loadFirstPage(comment)
        assertEquals(listOf("cm-1", "second", "cm-1"), requests)
        assertEquals(1, invalidations)
    }

    @Test
    fun aPostGoesToTheTopOfTheFirstPageAndAnUnknownKindIsRefused() {
        val comment = ContextId("cm-1")
        // Before the thread is loaded the post starts its first page, with no page after it.
        repository.postMessage(comment, null, MessageKind.note, "first")
        // The post alone makes up the first page, so there is no next link.
        assertEquals(listOf("new"), repository.loadFirstPage(comment).messages.map { it.messageId.value })
        assertNull(repository.loadFirstPage(comment).nextPage)

        // After invalidating, the thread is fetched again (note m2, with a link to page second),
        // and the reply is then placed before it.
        repository.invalidate()
        repository.loadFirstPage(comment)
        repository.postMessage(comment, ContextId("cx-acme"), MessageKind.reply, "second")
        val page = repository.loadFirstPage(comment)
        // The posted reply comes first, ahead of the fetched note, and the page keeps its link to
        // page second.
        assertEquals(listOf(MessageKind.reply, MessageKind.note), page.messages.map { it.kind })
        assertEquals(Page("second"), page.nextPage)

        // The unknown kind fails before reaching the message API, so posts holds only two texts;
        // runCatching keeps the thrown error from ending the test.
        runCatching { repository.postMessage(comment, null, MessageKind.unknown, "third") }
        assertEquals(listOf("first", "second"), posts)
        // Only one of the three invalidations comes from the explicit invalidate; the other two
        // come from the postMessage calls.
        assertEquals(3, invalidations)
    }
}
