package login

import app.api.StandInFixture
import app.authentication.AuthenticationAPIService
import app.authentication.CheckEmailAPIService
import app.authentication.CheckEmailAPIServiceWorkerDispatcher
import app.authentication.ForgotPasswordAPIService
import app.authentication.ForgotPasswordAPIServiceWorkerDispatcher
import app.authentication.LogoutAPIService
import app.authentication.LogoutAPIServiceWorkerDispatcher
import app.authentication.MagicLinkAPIService
import app.authentication.TwoFactorAPIService
import app.cache.MemoryStorage
import app.token.TokenRepository
import app.zaltenix.PromiseConfig
import com.jalvevel.manager.Base64HelperImp
import data.session.api.SessionAPIService

/**
 * Sign-in as the app wires it: AuthenticationInteractor over TokenRepository over the REST services,
 * on the stand-in server (StandInFixture), each on its own worker.
 */
class AuthStandIn {
    val fixture = StandInFixture()
    private val errors = fixture.errorHandler
    private val api = fixture.api
    val tokenCache = MemoryStorage<String, String>()
    val tokens = TokenRepository(
        fixture.worker("TokenRepository"),
        AuthenticationAPIService(api, Base64HelperImp(PromiseConfig.logger), errors, fixture.worker("AuthenticationAPIService")),
        CheckEmailAPIServiceWorkerDispatcher(CheckEmailAPIService(api, errors), fixture.worker("CheckEmailAPIService")),
        ForgotPasswordAPIServiceWorkerDispatcher(ForgotPasswordAPIService(api, errors), fixture.worker("ForgotPasswordAPIService")),
        LogoutAPIServiceWorkerDispatcher(LogoutAPIService(api, errors), fixture.worker("LogoutAPIService")),
        MagicLinkAPIService(api, errors, fixture.worker("MagicLinkAPIService")),
        TwoFactorAPIService(api, errors, fixture.worker("TwoFactorAPIService")),
        tokenCache
    )
    val interactor = AuthenticationInteractor(fixture.worker("AuthenticationInteractor"), tokens)

    /** The company of the session the stored token opens. */
    fun sessionCompany(): String = SessionAPIService(api, tokens, errors).fetchSession().sessionData.company.name

    /** The last code the stand-in "sent" of a kind (magic_code, sms, password_reset) to an address. */
    fun sent(kind: String, to: String): String? = synchronized(fixture.server.store()) {
        fixture.server.store().rows("outbox").lastOrNull { it.path("kind").asText() == kind && it.path("to").asText() == to }?.path("code")?.asText()
    }

    /** Polls the stand-in's store until the condition holds, for work the app does without a result to wait on. */
    fun eventually(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!synchronized(fixture.server.store()) { condition() }) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    fun stop() = fixture.stop()
}
