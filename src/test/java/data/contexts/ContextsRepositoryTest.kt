/*
 * Checks ContextsRepository against the contexts API served by StandInFixture, using the manager's
 * token. The repository is built from a worker, in-memory storage, a page cache, the API
 * dispatcher and an observer dispatcher. The test reads the contexts page, the selection made
 * before any choice, the selection after selectContext, and a lookup of a context outside the
 * user's list.
 */
package data.contexts

import app.api.StandInFixture
import app.cache.Cache
import app.cache.CacheConfig
import app.cache.MemoryStorage
import app.common.ContextId
import app.contexts.AttributeType
import app.contexts.ContextException
import app.contexts.LevelType
import app.contextsapi.ContextsApi
import app.contextsapi.ContextsApiWorkerDispatcher
import app.observer.ObservableWorkerDispatcher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rights.Right

/** GET /v1/contexts through ContextsRepository: the list, the selection and its fallback. */
@RunWith(RobolectricTestRunner::class)
class ContextsRepositoryTest {
    private val f = StandInFixture()
    /**
     * Each collaborator gets its own named worker from the fixture, and results reach the test
     * only through await with a ten-second limit.
     */
    private val repository = ContextsRepository(
        f.worker("ContextsRepository"),
        MemoryStorage(),
        Cache(CacheConfig(600_000), null, 2),
        ContextsApiWorkerDispatcher(ContextsApi(f.api, f.tokenOf("manager@acme.example"), f.errorHandler), f.worker("ContextsSource")),
        ObservableWorkerDispatcher(f.worker("observers"), null, 2)
    )

    @After
    fun stop() = f.stop()

    @Test
    fun listsTheUsersContextsAndKeepsTheSelection() {
        val contexts = repository.contextsPage.await(10_000L).contextDomains
        assertEquals(listOf("cx-acme", "cx-sales", "cx-team"), contexts.map { it.contextId.value })
        assertEquals(listOf(LevelType.company, LevelType.segment, LevelType.segment), contexts.map { it.levelType })
        assertEquals(AttributeType.employee to true, contexts[2].attributeType to contexts[2].direct)
        assertEquals(true, Right("priority:admin") in contexts[0].rights)

        // No selectContext call has been made yet, so the selection is the first context of the
        // list just read.
        assertEquals("cx-acme", repository.selectedContext.await(10_000L).contextDomain.contextId.value)
        repository.selectContext(ContextId("cx-team"))
        // After selectContext the next read of selectedContext reflects the new id, so the
        // selection is kept inside the repository between calls.
        assertEquals("Mia Jensen's team", repository.selectedContext.await(10_000L).contextDomain.name)
        // A context id missing from the user's list makes getContext fail with ContextException
        // rather than return an empty result.
        assertThrows(ContextException::class.java) { repository.getContext(ContextId("cx-globex")).await(10_000L) }
    }
}
