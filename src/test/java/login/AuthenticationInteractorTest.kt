/*
 * Checks AuthenticationInteractor over a dynamic proxy of AuthenticationRepository that logs each
 * call's method name and argument and answers at once. checkEmail answers with the test's current
 * emailCheck and every other method with Unit. This lets the tests see what the interactor sends
 * and how it reacts to the check result.
 */
package login

import app.common.ContextId
import app.di2.MainThreadExecutor
import app.zaltenix.PromiseConfig
import app.zaltenix.PromiseImp
import java.lang.reflect.Proxy
import kotlin.Unit
import logging.Logger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The interactor's rules over its repository: an unknown email fails the check, and the later steps
 * send the email the last check was given.
 */
@RunWith(RobolectricTestRunner::class)
class AuthenticationInteractorTest {
    private val calls = mutableListOf<Pair<String, Any?>>()
    /**
     * Read by the proxy on every checkEmail call, so a test changes the next check's outcome by
     * reassigning it.
     */
    private var emailCheck = EmailCheckDomain(true, false, null)
    private lateinit var interactor: AuthenticationInteractor

    @Before
    fun setUp() {
        PromiseConfig.logger = object : Logger {
            override fun debug(message: String) {}
            override fun info(exception: Exception, message: String) {}
            override fun error(exception: Exception, message: String) {}
        }
        PromiseConfig.mainThreadExecutor = MainThreadExecutor()
        // args is null for a method without parameters, recorded as null, while single() throws
        // for more than one argument, so each method called here must take at most one.
        val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AuthenticationRepository::class.java)) { _, method, args ->
            calls += method.name to args?.single()
            // Every call gets a promise that is already set, so the interactor never waits on the
            // repository.
            PromiseImp<Any>("repository", 0L, 2).apply { set(if (method.name == "checkEmail") emailCheck else Unit) }
        } as AuthenticationRepository
        interactor = AuthenticationInteractor(PromiseConfig.workerFactory.getNamed("interactor"), repository)
    }

    @Test
    fun unknownEmailFailsTheCheckAndAKnownOneGivesItsSsoTarget() {
        emailCheck = EmailCheckDomain(false, false, null)
        assertThrows(UnknownEmailException::class.java) { interactor.check("nobody@acme.example").await(5000L) }
        // For a known email that uses SSO, the check result's target URL comes through unchanged
        // in EmailCheck.
        emailCheck = EmailCheckDomain(true, true, "http://127.0.0.1:8080/sso/co-initech")
        assertEquals(EmailCheck(true, "http://127.0.0.1:8080/sso/co-initech"), interactor.check("sso@initech.example").await(5000L))
    }

    @Test
    fun laterStepsSendTheCheckedEmailAndSsoItsOwnCompany() {
        interactor.check("multi@example.test").await(5000L)
        interactor.login(LoginMethod.Password("multi-pass"), "co-globex").await(5000L)
        // A null company stays null in the magic link credentials, while SSO sends the company
        // from its own ContextId and ignores the co-globex argument.
        interactor.login(LoginMethod.Code("123456"), null).await(5000L)
        interactor.login(LoginMethod.Sso(ContextId("co-initech"), SamlResponse("r")), "co-globex").await(5000L)
        interactor.resetPassword().await(5000L)
        interactor.requestMagicLink().await(5000L)
        interactor.verifyTwoFactor("654321").await(5000L)
        // Each later step carries the email from the single check call; verifyTwoFactorCode
        // receives only the code.
        assertEquals(listOf(
            "checkEmail" to "multi@example.test",
            "loginWithPassword" to BasicCredentials("multi@example.test", "multi-pass", "co-globex"),
            "loginWithMagicLink" to MagicLinkCredentials("multi@example.test", "123456", null),
            "loginWithSso" to SsoCredentials("multi@example.test", ContextId("co-initech"), SamlResponse("r")),
            "resetPassword" to "multi@example.test",
            "requestMagicLink" to "multi@example.test",
            "verifyTwoFactorCode" to "654321"
        ), calls)
    }
}
