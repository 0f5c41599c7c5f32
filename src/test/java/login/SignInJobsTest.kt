package login

import app.api.AsyncApiError
import app.common.ContextId
import app.device.DeviceRepositoryTemplate
import app.login.OpenLinkConfirmationDialogInteractor
import app.zaltenix.PromiseImp
import device.DeviceAPIService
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
import platform.DashboardNavigator
import task.Deferred

/**
 * Each way in and out of the app through AuthenticationInteractor and TokenRepository against the
 * stand-in server: the token lands in TokenRepository's cache and the session opens with it.
 */
@RunWith(RobolectricTestRunner::class)
class SignInJobsTest {
    private lateinit var s: AuthStandIn
    private val interactor get() = s.interactor

    @Before
    fun start() {
        s = AuthStandIn()
    }

    @After
    fun stop() = s.stop()

    private fun <T> Deferred<T>.get(): T = await(5000L)

    @Test
    fun emailThenPassword() {
        assertEquals(EmailCheck(false, null), interactor.check("manager@acme.example").get())
        interactor.login(LoginMethod.Password("manager-pass"), null).get()
        assertTrue(s.tokenCache.get("JALVEVEL_TOKEN_CACHE_KEY")!!.startsWith("Bearer "))
        assertEquals("Acme", s.sessionCompany())
    }

    @Test
    fun emptyOrUnknownEmailAndWrongPasswordAreRefused() {
        assertThrows(UnknownEmailException::class.java) { interactor.check("").get() }
        assertThrows(UnknownEmailException::class.java) { interactor.check("nobody@acme.example").get() }
        interactor.check("manager@acme.example").get()
        val refused = assertThrows(AsyncApiError::class.java) { interactor.login(LoginMethod.Password("wrong"), null).get() }
        assertEquals("Wrong email or password", refused.translatedErrorMessage)
        assertFalse(s.tokens.isAuthenticated().get())
    }

    @Test
    fun emailedCode() {
        interactor.check("employee@acme.example").get()
        interactor.requestMagicLink().get()
        interactor.login(LoginMethod.Code(s.sent("magic_code", "employee@acme.example")!!), null).get()
        assertEquals("Acme", s.sessionCompany())
    }

    @Test
    fun ssoInTheBrowserComesBackWithCompanyAndResponse() {
        val check = interactor.check("sso@initech.example").get()
        assertTrue(check.ssoRequired)
        val page = URL(check.ssoUrl).openConnection() as HttpURLConnection
        page.instanceFollowRedirects = false
        val callback = URI(page.getHeaderField("Location"))
        assertEquals("example://auth", "${callback.scheme}://${callback.host}")
        val query = callback.query.split("&").associate { it.substringBefore("=") to it.substringAfter("=") }
        interactor.login(LoginMethod.Sso(ContextId(query.getValue("companyId")), SamlResponse(query.getValue("response"))), null).get()
        assertEquals("Initech", s.sessionCompany())
    }

    @Test
    fun severalEmploymentsAskForTheCompany() {
        interactor.check("multi@example.test").get()
        val choice = assertThrows(ValidationException::class.java) { interactor.login(LoginMethod.Password("multi-pass"), null).get() }
        assertEquals(listOf("Acme", "Globex"), choice.errors.map { it.name })
        interactor.login(LoginMethod.Password("multi-pass"), choice.errors[1].id).get()
        assertEquals("Globex", s.sessionCompany())
    }

    @Test
    fun smsSecondFactorRefusesAWrongCodeAndTakesTheRightOne() {
        interactor.check("twofactor@acme.example").get()
        assertThrows(AuthenticationException::class.java) { interactor.login(LoginMethod.Password("twofactor-pass"), null).get() }
        assertEquals(SmsDestination("+******0002"), interactor.sendSmsWithTwoFactorToken().get())
        val code = s.sent("sms", "+4520000002")!!
        val wrong = assertThrows(AsyncApiError::class.java) { interactor.verifyTwoFactor(if (code == "000000") "111111" else "000000").get() }
        assertEquals("The code is wrong", wrong.translatedErrorMessage)
        interactor.verifyTwoFactor(code).get()
        assertEquals("Acme", s.sessionCompany())
    }

    @Test
    fun resetPasswordMailsTheCheckedAddress() {
        interactor.check("manager@acme.example").get()
        interactor.resetPassword().get()
        assertNotNull(s.sent("password_reset", "manager@acme.example"))
    }

    @Test
    fun logOutAndContinueEndsTheSessionUnregistersTheDeviceAndRestartsWithTheLinksEmail() {
        interactor.check("manager@acme.example").get()
        interactor.login(LoginMethod.Password("manager-pass"), null).get()
        val devices = object : DeviceRepositoryTemplate(s.fixture.worker("DeviceRepository"),
            DeviceAPIService(s.fixture.api, s.tokens, s.fixture.errorHandler, "manager-android", s.fixture.worker("DeviceAPIService"))) {
            override fun getDeviceId(): Deferred<String> = PromiseImp<String>("push token", 0L, 2).apply { set("push-token-1") }
        }
        devices.registerDevice(null)
        val store = s.fixture.server.store()
        s.eventually { store.rows("devices").any { it.path("token").asText() == "push-token-1" } }
        val restarts = mutableListOf<Boolean>()
        val navigator = DashboardNavigator { synchronized(restarts) { restarts += it } }
        OpenLinkConfirmationDialogInteractor(s.fixture.worker("OpenLinkConfirmationDialogInteractor"), s.tokens, devices, navigator)
            .logoutAndStartLoginWithEmail("employee@acme.example")
        s.eventually { synchronized(restarts) { restarts == listOf(true) } }
        s.eventually { store.rows("tokens").any { it.path("account").asText() == "ac-manager" && it.path("revoked").asBoolean() } }
        assertTrue(store.rows("devices").none { it.path("token").asText() == "push-token-1" })
        s.tokens.resetState()
        assertFalse(s.tokens.isAuthenticated().get())
        assertEquals("employee@acme.example", interactor.presetLoginEmail.get())
    }
}
