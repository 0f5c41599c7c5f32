package app.api

import android.os.Looper
import app.core.AppVersion
import app.core.ErrorMessageProvider
import app.di2.MainThreadExecutor
import app.environment.Endpoint
import app.environment.EnvironmentProvider
import app.environment.SelectedEnvironmentData
import app.token.TokenProvider
import app.zaltenix.PromiseConfig
import com.jalvevel.network.JalvevelRetrofitFactory
import logging.Logger
import org.robolectric.Shadows.shadowOf
import stub.server.StandInServer

/**
 * The app's REST stack as DefaultAppComponent wires it (ApiClient with HeadersInterceptor,
 * ApiErrorHandler with the unauthorized and outdated-app dispatchers), pointed at the stand-in
 * server on 127.0.0.1:8080, the Local environment. It records what reaches the root screen.
 */
class StandInFixture(environment: EnvironmentProvider? = null) {
    val server: StandInServer = StandInServer.start(8080)
    val restarts = mutableListOf<Boolean>()
    var outdatedNotices = 0

    init {
        PromiseConfig.logger = object : Logger {
            override fun debug(message: String) {}
            override fun info(exception: Exception, message: String) {}
            override fun error(exception: Exception, message: String) {}
        }
        PromiseConfig.mainThreadExecutor = MainThreadExecutor()
    }

    /** Each role gets its own worker, as in DefaultAppComponent: one awaits another's task. */
    fun worker(name: String) = PromiseConfig.workerFactory.getNamed(name)

    private val environmentWorker = worker("EnvironmentRepository")
    private val tokenWorker = worker("TokenRepository")
    private val appVersion = object : AppVersion {
        override fun getVersionCode() = 7
        override fun getVersionName() = "1.2.0"
    }
    val api = ApiClient(
        worker("ApiClient"),
        environment ?: EnvironmentProvider { environmentWorker.create { SelectedEnvironmentData(Endpoint.hardcoded, false) } },
        listOf(HeadersInterceptor(appVersion)),
        JalvevelRetrofitFactory()
    )
    private val root = object : ApiRequestListener, ApiResponseListener {
        override fun sendToggle(resetAppState: Boolean) { restarts += resetAppState }
        override fun noteExpiredApp() { outdatedNotices++ }
    }
    val errorHandler = ApiErrorHandler(
        UnauthorizedDispatcher(root, PromiseConfig.workerFactory.default),
        AppDeprecatedDispatcher(root, PromiseConfig.workerFactory.default),
        ErrorMessageProvider { type, _ -> type.name },
        PromiseConfig.logger
    )

    /** The token of a seeded account, as TokenRepository hands it out. */
    fun tokenOf(email: String) = token(server.store().tokenFor(email))

    fun token(value: String) = TokenProvider { tokenWorker.create { value } }

    fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

    fun stop() = server.stop()
}

/** Turns the employee dashboard, which the app's AppConstants switches off, on or off for a test. */
fun employeeDashboard(on: Boolean) {
    appconfig.AppConstants.INSTANCE
    rights.Feature.ScoreFeature.EmployeeDashboardAccess.INSTANCE.flag.set(on)
    rights.EmployeeDashboardFeature.INSTANCE.flag.set(on)
}
