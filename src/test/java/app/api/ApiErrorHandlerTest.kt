/*
 * Sends real calls through the fixture's ApiClient and ApiErrorHandler to the local server and
 * checks which AsyncApiError id each failure becomes. It also checks what the handler reports to
 * the fixture's restart list and outdated counter, read only after the main looper is idled. Each
 * test instance builds its own fixture, which starts the server, so stop runs after every test to
 * free the port.
 */
package app.api

import app.contextsapi.ContextsApi
import com.jalvevel.network.authentication.BasicLoginCredentialsPostBody
import com.jalvevel.network.authentication.MultipleEmploymentsKt
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The server's error contract as ApiErrorHandler reads it: 401, 400 client_outdated, multiple_employments. */
@RunWith(RobolectricTestRunner::class)
class ApiErrorHandlerTest {
    private val f = StandInFixture()

    @After
    fun stop() = f.stop()

    @Test
    fun refusedTokenSignsOutByRestartingTheRootWithReset() {
        // A bearer token the server does not know makes the call fail as unauthorized.
        val contexts = ContextsApi(f.api, f.token("Bearer not-a-token"), f.errorHandler)
        assertEquals("unauthorized", assertThrows(AsyncApiError::class.java) { contexts.fetchContexts() }.id)
        f.idleMain()
        // The sign-out shows up as one restart with the reset flag true and raises no outdated
        // notice.
        assertEquals(listOf(true), f.restarts)
        assertEquals(0, f.outdatedNotices)
    }

    @Test
    fun outdatedClientRaisesTheForcedUpdate() {
        // Raising minimumBuild to 8 puts the fixture's version code of 7 below it, so the call
        // fails as client_outdated and no restart is asked for.
        f.server.store().config().put("minimumBuild", 8)
        val contexts = ContextsApi(f.api, f.tokenOf("manager@acme.example"), f.errorHandler)
        assertEquals("client_outdated", assertThrows(AsyncApiError::class.java) { contexts.fetchContexts() }.id)
        f.idleMain()
        assertEquals(1, f.outdatedNotices)
        assertEquals(emptyList<Boolean>(), f.restarts)
    }

    @Test
    fun multipleEmploymentsBecomeTheCompanyChoice() {
        // The typed API comes from ApiClient's deferred, with the wait capped at 10_000.
        val api = f.api.get().await(10_000L)
        val error = assertThrows(AsyncApiError::class.java) {
            f.errorHandler.executeForDocument {
                api.loginWithPassword(BasicLoginCredentialsPostBody("multi@example.test", "multi-pass", null), "application/json").execute()
            }
        }
        // toMultipleEmployments reads the companies out of the error and gives null for an
        // invalid_credentials error, as the last assertion shows.
        val choice = MultipleEmploymentsKt.toMultipleEmployments(error)!!
        assertEquals(listOf("co-acme" to "Acme", "co-globex" to "Globex"), choice.errors.map { it.id to it.name })
        assertEquals(101, choice.errors[0].companyId)
        assertEquals(null, MultipleEmploymentsKt.toMultipleEmployments(AsyncApiError("invalid_credentials", "Wrong", null)))
    }
}
