/*
 * Starts StandInServer on port 8080 and wires a PriorityApiService with its ApiClient, error
 * handler and token. Each priority call is then checked for its effect on the server's priorities
 * rows. Every call is awaited before the rows are read. Refusals reach the caller as AsyncApiError
 * carrying the server's error id, and the test checks that they leave the stored rows unchanged.
 */
package app.network.priorities

import app.api.ApiClient
import app.api.ApiErrorHandler
import app.api.AppDeprecatedDispatcher
import app.api.AppDeprecatedPresenter
import app.api.AsyncApiError
import app.api.RestartAppPresenter
import app.api.UnauthorizedDispatcher
import app.core.ErrorMessageProvider
import app.di2.MainThreadExecutor
import app.environment.Endpoint
import app.environment.EnvironmentProvider
import app.environment.SelectedEnvironmentData
import app.request.PriorityRequest
import app.token.TokenProvider
import app.zaltenix.PromiseConfig
import com.jalvevel.network.JalvevelRetrofitFactory
import logging.Logger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.StandInServer

/** The priority calls against the stand-in, signed in as manager@acme.example (priority:admin on cx-acme only). */
@RunWith(RobolectricTestRunner::class)
class PriorityApiServiceTest {
    /**
     * Set anew in setUp for each test and stopped in tearDown.
     */
    private lateinit var server: StandInServer
    private lateinit var service: PriorityApiService

    @Before
    fun setUp() {
        // Started first, because the token below is issued by this server's store.
        server = StandInServer.start(8080)
        // PromiseConfig gets its logger and main-thread executor before any worker is taken from
        // workerFactory.
        PromiseConfig.logger = object : Logger {
            override fun debug(message: String) {}
            override fun info(exception: Exception, message: String) {}
            override fun error(exception: Exception, message: String) {}
        }
        PromiseConfig.mainThreadExecutor = MainThreadExecutor()
        // Each part on its own worker, as the app's component gives them.
        val worker = PromiseConfig.workerFactory.getNamed("priorities")
        val apiWorker = PromiseConfig.workerFactory.getNamed("api")
        // The environment is Endpoint.hardcoded with SSL off. This is the local server on port
        // 8080 that the server above listens on.
        val api = ApiClient(apiWorker, EnvironmentProvider { PromiseConfig.workerFactory.getNamed("environment").create { SelectedEnvironmentData(Endpoint.hardcoded, false) } }, emptyList(), JalvevelRetrofitFactory())
        // The app-level callbacks do nothing, because the test only looks at errors returned to
        // the caller.
        val root = object : RestartAppPresenter, AppDeprecatedPresenter {
            override fun sendToggle(resetAppState: Boolean) {}
            override fun noteExpiredApp() {}
        }
        // Each error message is its type's name, and both dispatchers run on the priorities
        // worker.
        val errors = ApiErrorHandler(UnauthorizedDispatcher(root, worker), AppDeprecatedDispatcher(root, worker), ErrorMessageProvider { type, _ -> type.name }, PromiseConfig.logger)
        // Read once here, then returned unchanged for every request.
        val token = server.store().tokenFor("manager@acme.example")
        service = PriorityApiService(api, TokenProvider { PromiseConfig.workerFactory.getNamed("token").create { token } }, errors, worker)
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Gives the status of the first row matching the context and driver, or null when there is
     * none.
     */
    private fun status(context: String, driver: String) = server.store().rows("priorities")
        .firstOrNull { it.path("context").asText() == context && it.path("driver").asText() == driver }?.path("status")?.asText()

    @Test
    fun setRejectAcceptAndRemoveChangeThePriorityOnTheServer() {
        // Set and reject store "set" and "rejected". Remove deletes the row, so its status reads
        // as null.
        service.setPriority(PriorityRequest("cx-acme", "autonomy", null)).await(5000L)
        assertEquals("set", status("cx-acme", "autonomy"))
        service.rejectPriority(PriorityRequest("cx-acme", "workload", null)).await(5000L)
        assertEquals("rejected", status("cx-acme", "workload"))
        service.removePriority(PriorityRequest("cx-acme", "growth", null)).await(5000L)
        assertNull(status("cx-acme", "growth"))
        // The subdriver is read from the row appended last.
        service.setPriority(PriorityRequest("cx-acme", "growth", "learning")).await(5000L)
        assertEquals("learning", server.store().rows("priorities").last().path("subdriver").asText())
    }

    @Test
    fun refusedChangesFailWithTheServersErrorAndChangeNothing() {
        // Accepting the suggested workload priority turns it into "set". A second accept on the
        // same driver then fails.
        service.acceptPriority(PriorityRequest("cx-acme", "workload", null)).await(5000L)
        assertEquals("set", status("cx-acme", "workload"))
        // Only a suggested priority can be accepted; the failed status reaches the caller.
        assertEquals("not_suggested", assertThrows(AsyncApiError::class.java) {
            service.acceptPriority(PriorityRequest("cx-acme", "workload", null)).await(5000L)
        }.id)
        // Rejecting in cx-sales, where the token has no admin rights, fails with forbidden.
        assertEquals("forbidden", assertThrows(AsyncApiError::class.java) {
            service.rejectPriority(PriorityRequest("cx-sales", "workload", null)).await(5000L)
        }.id)
        assertEquals("not_found", assertThrows(AsyncApiError::class.java) {
            service.removePriority(PriorityRequest("cx-acme", "nosuchdriver", null)).await(5000L)
        }.id)
        // The refused reject left the cx-sales row suggested.
        assertEquals("suggested", status("cx-sales", "workload"))
    }
}
