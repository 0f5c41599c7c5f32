package app.authentication

import android.os.Looper
import app.api.ApiClient
import app.api.ApiErrorHandler
import app.api.AppDeprecatedDispatcher
import app.api.HeadersInterceptor
import app.api.UnauthorizedDispatcher
import app.core.AppVersion
import app.core.ErrorMessageProvider
import app.di2.MainThreadExecutor
import app.environment.Endpoint
import app.environment.EnvironmentProvider
import app.environment.SelectedEnvironmentData
import app.zaltenix.PromiseConfig
import com.jalvevel.manager.Base64HelperImp
import com.jalvevel.network.JalvevelRetrofitFactory
import logging.Logger
import org.robolectric.Shadows.shadowOf
import stub.server.StandInServer

/**
 * The sign-in services as the app wires them (ApiClient with its headers, ApiErrorHandler),
 * pointed at the stand-in server on 127.0.0.1:8080, the Local environment.
 */
class AuthStandIn {
    val server: StandInServer = StandInServer.start(8080)

    init {
        PromiseConfig.logger = object : Logger {
            override fun debug(message: String) {}
            override fun info(exception: Exception, message: String) {}
            override fun error(exception: Exception, message: String) {}
        }
        PromiseConfig.mainThreadExecutor = MainThreadExecutor()
    }

    val worker = PromiseConfig.workerFactory.getNamed("auth-test")
    private val appVersion = object : AppVersion {
        override fun getVersionCode() = 1
        override fun getVersionName() = "1.0.0"
    }
    // As in the app, each layer runs on its own worker: a task awaiting work of its own worker would wait forever.
    private val apiWorker = PromiseConfig.workerFactory.getNamed("auth-test-api")
    private val envWorker = PromiseConfig.workerFactory.getNamed("auth-test-environment")
    val api = ApiClient(
        apiWorker,
        EnvironmentProvider { envWorker.create { SelectedEnvironmentData(Endpoint.hardcoded, false) } },
        listOf(HeadersInterceptor(appVersion)),
        JalvevelRetrofitFactory()
    )
    val restarts = mutableListOf<Boolean>()
    private val root = object : app.api.ApiRequestListener, app.api.ApiResponseListener {
        override fun sendToggle(resetAppState: Boolean) { restarts += resetAppState }
        override fun noteExpiredApp() {}
    }
    val errors = ApiErrorHandler(
        UnauthorizedDispatcher(root, PromiseConfig.workerFactory.default),
        AppDeprecatedDispatcher(root, PromiseConfig.workerFactory.default),
        ErrorMessageProvider { type, _ -> type.name },
        PromiseConfig.logger
    )
    val signIn = AuthenticationAPIService(api, Base64HelperImp(PromiseConfig.logger), errors, worker)
    val emails = CheckEmailAPIServiceWorkerDispatcher(CheckEmailAPIService(api, errors), worker)
    val codes = MagicLinkAPIService(api, errors, worker)
    val passwordResets = ForgotPasswordAPIServiceWorkerDispatcher(ForgotPasswordAPIService(api, errors), worker)
    val twoFactor = TwoFactorAPIService(api, errors, worker)
    val sessions = LogoutAPIServiceWorkerDispatcher(LogoutAPIService(api, errors), worker)

    /** The last code the stand-in "sent" of a kind (magic_code, sms, password_reset) to an address. */
    fun sent(kind: String, to: String): String? = synchronized(server.store()) {
        server.store().rows("outbox").lastOrNull { it.path("kind").asText() == kind && it.path("to").asText() == to }?.path("code")?.asText()
    }

    fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

    fun stop() = server.stop()
}
