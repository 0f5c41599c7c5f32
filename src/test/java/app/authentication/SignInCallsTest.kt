package app.authentication

import app.api.AsyncApiError
import app.token.TokenProvider
import app.token.TokenResponseException
import app.token.ValidationException
import data.session.api.SessionAPIService
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The sign-in REST calls against the stand-in server, one test a route, with the refusals the
 * routes rest on.
 */
@RunWith(RobolectricTestRunner::class)
class SignInCallsTest {
    private lateinit var s: AuthStandIn

    @Before
    fun start() {
        s = AuthStandIn()
    }

    @After
    fun stop() = s.stop()

    private fun companyOf(token: String) =
        SessionAPIService(s.api, TokenProvider { s.worker.create { token } }, s.errors).fetchSession().sessionData.company.name

    @Test
    fun passwordAfterTheEmailCheckGivesATokenTheSessionTakes() {
        val check = s.emails.fetchInfo("manager@acme.example").await(5000L)
        assertTrue(check.isEmailValid)
        assertFalse(check.ssoRequired)
        val token = s.signIn.signUp("manager@acme.example", "manager-pass", null).await(5000L).value
        assertEquals("Acme", companyOf(token))
    }

    @Test
    fun unknownOrEmptyEmailAndWrongPasswordAreRefused() {
        assertFalse(s.emails.fetchInfo("nobody@acme.example").await(5000L).isEmailValid)
        assertFalse(s.emails.fetchInfo("").await(5000L).isEmailValid)
        val refused = assertThrows(AsyncApiError::class.java) { s.signIn.signUp("manager@acme.example", "wrong", null).await(5000L) }
        assertEquals("Wrong email or password", refused.translatedErrorMessage)
    }

    @Test
    fun emailedCodeSignsInOnce() {
        s.codes.sendEmailLink("employee@acme.example").await(5000L)
        val code = s.sent("magic_code", "employee@acme.example")!!
        assertEquals("Acme", companyOf(s.signIn.signIn("employee@acme.example", code, null).await(5000L).value))
        assertThrows(AsyncApiError::class.java) { s.signIn.signIn("employee@acme.example", code, null).await(5000L) }
    }

    @Test
    fun ssoPageSendsTheBrowserBackWithCompanyAndResponse() {
        val check = s.emails.fetchInfo("sso@initech.example").await(5000L)
        assertTrue(check.ssoRequired)
        val page = URL(check.ssoUrl).openConnection() as HttpURLConnection
        page.instanceFollowRedirects = false
        val callback = URI(page.getHeaderField("Location"))
        assertEquals("example://auth", "${callback.scheme}://${callback.host}")
        val query = callback.query.split("&").associate { it.substringBefore("=") to it.substringAfter("=") }
        val token = s.signIn.signInSilently("sso@initech.example", query.getValue("companyId"), query.getValue("response")).await(5000L).value
        assertEquals("Initech", companyOf(token))
    }

    @Test
    fun severalEmploymentsListTheCompaniesThenTheChosenOneSignsIn() {
        val choice = assertThrows(ValidationException::class.java) { s.signIn.signUp("multi@example.test", "multi-pass", null).await(5000L) }
        assertEquals(listOf("Acme", "Globex"), choice.errors.map { it.name })
        val globex = choice.errors[1]
        assertEquals("Globex", companyOf(s.signIn.signUp("multi@example.test", "multi-pass", globex.id).await(5000L).value))
    }

    @Test
    fun secondFactorRefusesAWrongSmsCodeAndTakesTheRightOne() {
        val pending = assertThrows(TokenResponseException::class.java) { s.signIn.signUp("twofactor@acme.example", "twofactor-pass", null).await(5000L) }
        val token = pending.token.value
        assertEquals("+******0002", s.twoFactor.fetchTwoFactorInfo(token).await(5000L).cellphone)
        val code = s.sent("sms", "+4520000002")!!
        val wrong = assertThrows(AsyncApiError::class.java) { s.twoFactor.verifyTwoFactorCode(if (code == "000000") "111111" else "000000", token).await(5000L) }
        assertEquals("The code is wrong", wrong.translatedErrorMessage)
        s.twoFactor.verifyTwoFactorCode(code, token).await(5000L)
        assertEquals("Acme", companyOf(token))
    }

    @Test
    fun resetRequestMailsTheAddress() {
        s.passwordResets.requestPasswordReset("manager@acme.example").await(5000L)
        assertNotNull(s.sent("password_reset", "manager@acme.example"))
    }
}
