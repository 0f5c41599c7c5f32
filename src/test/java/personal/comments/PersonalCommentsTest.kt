package personal.comments

import app.cache.MemoryStorage
import app.comment2.AcknowledgementType
import app.comment2.CommentCategory
import app.comments.CommentAPIService
import app.comments.SolbeTecRepository
import app.conversation.usePromises
import app.core.ErrorMessageProvider
import app.core.SessionManager
import app.environment.Endpoint
import app.environment.SelectedEnvironmentData
import app.network.DefaultClientFactory
import app.network.GraphQlClientState
import app.network.GraphQlErrorHandler
import app.observer.ObservableWorkerDispatcher
import app.zaltenix.PromiseConfig
import app.zaltenix.PromiseWorkers
import com.jalvevel.network_queryql.personal.comments.SolbeTecAPIService
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import platform.ClientOutdatedHandler
import stub.server.StandInServer

/** The employee's own comments page through GraphQL with their acknowledgements and reply counts. */
@RunWith(RobolectricTestRunner::class)
class PersonalCommentsTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        usePromises()
        server = StandInServer.start(8080)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun ownCommentsPageWithAcknowledgementsAndReplyCounts() {
        val token = server.store().tokenFor("employee@acme.example")
        val workers = PromiseWorkers()
        val environment = workers.getNamed("environment")
        val graphQl = GraphQlClientState(workers.getNamed("graphql"), { environment.create { SelectedEnvironmentData(Endpoint.hardcoded, false) } },
            listOf(Interceptor { it.proceed(it.request().newBuilder().header("Authorization", token).build()) }), DefaultClientFactory())
        val errors = GraphQlErrorHandler(object : SessionManager {
            override fun logout(resetAppState: Boolean) {}
            override fun forceLogout() {}
        }, ClientOutdatedHandler {}, ErrorMessageProvider { type, _ -> type.name }, PromiseConfig.logger)
        val invalidated = ObservableWorkerDispatcher<Unit>(workers.getNamed("observers"), null, 2)
        val repository = SolbeTecRepository(workers.getNamed("repository"), MemoryStorage(),
            SolbeTecAPIService(graphQl, workers.getNamed("api"), errors), object : CommentAPIService {}, invalidated)
        val interactor = SolbeTecInteractorImpl(workers.getNamed("interactor"), invalidated, repository)

        // The interactor asks for 30 a page: the employee's three seeded comments come first (newest
        // first), then 30 older ones, so a second page follows.
        for (i in 10..39) {
            server.store().record("comments", server.store().find("comments", "cm-5").deepCopy().put("id", "cm-$i").put("answeredAt", "2023-01-%02dT08:00:00.000Z".format(40 - i)))
        }
        val first = interactor.loadPage(null).await(10_000)
        assertEquals(listOf("cm-1", "cm-2", "cm-5", "cm-10"), first.comments.take(4).map { it.id })
        assertEquals(listOf(emptyMap(), mapOf(AcknowledgementType.great_idea to 1), emptyMap()), first.comments.take(3).map { it.acknowledgementsCount })
        // Replies count; the managers' internal note on cm-1 doesn't.
        assertEquals(listOf(2, 1, 0), first.comments.take(3).map { it.conversationTotalCount })
        assertEquals(listOf(CommentCategory.Driver, CommentCategory.Text), listOf(first.comments[0].commentType, first.comments[2].commentType))
        assertEquals(listOf(false, true), listOf(first.comments[0].freeFormComment, first.comments[2].freeFormComment))

        val second = interactor.loadPage(first.nextPageCursor).await(10_000)
        assertEquals(listOf("cm-37", "cm-38", "cm-39"), second.comments.map { it.id })
        assertNull(second.nextPageCursor)
    }
}
