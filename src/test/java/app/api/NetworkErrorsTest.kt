package app.api

import app.token.AuthException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.ConnectException
import java.net.SocketTimeoutException
import javax.net.ssl.SSLHandshakeException

/**
 * ApiErrorHandler's branches for calls that fail before an answer: the certificate and network
 * failures carry their localized message (as the error views show it), an unknown failure none,
 * and a missing token signs out. With the stand-in server stopped, a real call reports no
 * connection.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkErrorsTest {
    private val f = StandInFixture()

    @After
    fun stop() = f.stop()

    private fun failure(thrown: Exception) = assertThrows(AsyncApiError::class.java) { f.errorHandler.execute<Unit> { throw thrown } }

    @Test
    fun failuresBeforeAnAnswerCarryTheirMessage() {
        assertEquals("ssl_handshake_error", failure(SSLHandshakeException("bad certificate")).translatedErrorMessage)
        assertEquals("no_internet_connection", failure(SocketTimeoutException()).translatedErrorMessage)
        assertEquals("no_internet_connection", failure(ConnectException()).translatedErrorMessage)
        assertEquals(null, failure(IllegalStateException()).translatedErrorMessage)
        assertEquals(null, failure(AuthException()).translatedErrorMessage)
        f.idleMain()
        assertEquals(listOf(true), f.restarts)

        f.server.stop()
        val api = f.api.get().await(10_000L)
        val error = assertThrows(AsyncApiError::class.java) {
            f.errorHandler.executeForBody<com.jalvevel.data.settings.AccountSettingsResponse> { api.getAccountSettings("Bearer t").execute() }
        }
        assertEquals("no_internet_connection", error.translatedErrorMessage)
    }
}
