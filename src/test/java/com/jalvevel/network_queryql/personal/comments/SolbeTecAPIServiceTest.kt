package com.jalvevel.network_queryql.personal.comments

import app.core.ErrorMessageProvider
import app.core.SessionManager
import app.di2.MainThreadExecutor
import app.environment.Endpoint
import app.environment.SelectedEnvironmentData
import app.network.DefaultClientFactory
import app.network.GraphQlClientState
import app.network.GraphQlErrorHandler
import app.zaltenix.PromiseConfig
import app.zaltenix.PromiseWorkers
import logging.Logger
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import platform.ClientOutdatedHandler
import stub.server.StandInServer

/** The employee's own comments page through the GraphQL stand-in with their acknowledgements and reply counts. */
@RunWith(RobolectricTestRunner::class)
class SolbeTecAPIServiceTest {
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        PromiseConfig.logger = object : Logger {
            override fun debug(message: String?) {}
            override fun info(exception: Exception?, message: String?) {}
            override fun error(exception: Exception?, message: String?) = throw AssertionError(message, exception)
        }
        PromiseConfig.mainThreadExecutor = MainThreadExecutor()
        server = StandInServer.start(8080)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun ownCommentsPageWithAcknowledgementsAndReplyCounts() {
        val token = server.store().tokenFor("employee@acme.example")
        val workers = PromiseWorkers()
        val environment = workers.getNamed("environment")
        val clientState = GraphQlClientState(workers.getNamed("graphql"), { environment.create { SelectedEnvironmentData(Endpoint.hardcoded, false) } },
            listOf(Interceptor { it.proceed(it.request().newBuilder().header("Authorization", token).build()) }), DefaultClientFactory())
        val errors = GraphQlErrorHandler(object : SessionManager {
            override fun logout(resetAppState: Boolean) {}
            override fun forceLogout() {}
        }, ClientOutdatedHandler {}, ErrorMessageProvider { type, _ -> type.name }, PromiseConfig.logger)
        val api = SolbeTecAPIService(clientState, workers.getNamed("personalComments"), errors)

        val first = api.fetchComments(null, 2).await(10_000)
        assertEquals(3, first.totalCount)
        assertEquals(listOf("cm-1", "cm-2"), first.comments.map { it.id })
        assertEquals(listOf(emptyList(), listOf("great_idea")), first.comments.map { it.acknowledgements })
        // Replies count, the managers' internal note on cm-1 doesn't.
        assertEquals(listOf(2, 1), first.comments.map { it.conversationTotalCount })
        assertEquals(true, first.hasNextPage)

        val second = api.fetchComments(first.nextPageCursor, 2).await(10_000)
        assertEquals(listOf("cm-5"), second.comments.map { it.id })
        assertEquals(listOf("text"), second.comments.map { it.commentType })
        assertEquals(false, second.hasNextPage)
    }
}
