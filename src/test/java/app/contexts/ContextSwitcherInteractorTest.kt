/*
 * Connects ContextSwitcherInteractor to a real ContextsRepository that fetches contexts through
 * the test server's API, plus a FilterInteractor that makes up unread counts. The test checks the
 * flags on the listed contexts and then a change of selection. The same repository fills two of
 * the interactor's parameters. The repository posts selection changes through selectionChanged,
 * which the test observes directly.
 */
package app.contexts

import app.api.StandInFixture
import app.cache.Cache
import app.cache.CacheConfig
import app.cache.MemoryStorage
import app.comment2.FilterInteractor
import app.comment2.UnreadCount
import app.common.ContextId
import app.contextsapi.ContextsApi
import app.contextsapi.ContextsApiWorkerDispatcher
import app.observer.ObservableWorkerDispatcher
import app.observer.Observer
import app.observer.ObserverKey
import data.contexts.ContextsRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Job 10: the context switcher lists GET /v1/contexts and choosing one stores the selection. */
@RunWith(RobolectricTestRunner::class)
class ContextSwitcherInteractorTest {
    private val f = StandInFixture()
    /**
     * Kept as a field so the test can add an observer to the same dispatcher the repository posts
     * selection changes through.
     */
    private val selectionChanged = ObservableWorkerDispatcher<Unit>(f.worker("observers"), null, 2)
    private val contexts = ContextsRepository(
        f.worker("ContextsRepository"), MemoryStorage(), Cache(CacheConfig(600_000), null, 2),
        ContextsApiWorkerDispatcher(ContextsApi(f.api, f.tokenOf("manager@acme.example"), f.errorHandler), f.worker("ContextsSource")),
        selectionChanged
    )
    // Unread counts are the comments job's; here only Sales has unread comments.
    private val unread = FilterInteractor { id -> f.worker("unread").create { UnreadCount(if (id.value == "cx-sales") 2 else 0, 0) } }
    /**
     * The repository fills both the second and the third parameter; nothing in the test observes
     * the last dispatcher.
     */
    private val switcher = ContextSwitcherInteractor(f.worker("ContextSwitcher"), contexts, contexts, unread,
        ObservableWorkerDispatcher(f.worker("invalid"), null, 2))

    @After
    fun stop() = f.stop()

    @Test
    fun listsTheContextsAndChoosingOneStoresTheSelection() {
        // Waits up to 10 s for the listed contexts.
        val listed = switcher.contexts.await(10_000L)
        assertEquals(listOf("Acme", "Sales", "Mia Jensen's team"), listed.map { it.name })
        // Before any choice, the first listed context is the selected one.
        assertEquals(listOf(true, false, false), listed.map { it.selected })
        // Only cx-sales gets an unread count of 2 from the FilterInteractor above, so
        // hasUnreadComments is true only for the second entry.
        assertEquals(listOf(false, true, false), listed.map { it.hasUnreadComments })
        assertEquals(listOf(false, false, true), listed.map { it.directReportsOnly })

        val changed = CountDownLatch(1)
        // The observer is registered before setContext is called, so the post it waits for cannot
        // arrive before it is listening.
        selectionChanged.add(ObserverKey(null, 1), false, false, object : Observer<Unit> {
            override fun getCallback(): (Unit) -> Unit = { changed.countDown() }
            override fun getWorker() = f.worker("observer")
        })
        switcher.setContext(ContextId("cx-team"))
        // Reading contexts again reflects the choice: the selection moves to the third entry.
        assertEquals(listOf(false, false, true), switcher.contexts.await(10_000L).map { it.selected })
        assertEquals("cx-team", contexts.selectedContext.await(10_000L).contextDomain.contextId.value)
        // The latch shows the change was posted through selectionChanged and reached an observer
        // on its own worker.
        assertTrue("the screens hear of the new selection", changed.await(10, TimeUnit.SECONDS))
    }
}
