package device

import app.api.ApiErrorHandler
import app.api.ApiProvider
import app.api.BaseRepository
import app.token.SmsApi
import app.token.TokenProvider
import com.jalvevel.network.device.RegisterDevicePostBody
import com.jalvevel.network.device.UnregisterDevicePostBody
import task.Deferred
import task.Launcher

/**
 * The device repository's remote: registers a push token for every notification type
 * (POST /v1/devices/register) and unregisters it (POST /v1/devices/unregister), for the app named
 * by pushEnvironment. DeviceRepositoryTemplate calls these sendSms and verifySms.
 */
class DeviceAPIService(
    apiProvider: ApiProvider,
    private val tokenProvider: TokenProvider,
    private val errorHandler: ApiErrorHandler,
    private val pushEnvironment: String,
    private val worker: Launcher
) : BaseRepository(apiProvider), SmsApi {

    /** Registers the push token; runs on the caller's worker and reports no failure. */
    override fun sendSms(cellphone: String) {
        val bearer = tokenProvider.bearerToken().await(null)
        errorHandler.executeForSuccess {
            api.registerDevice(bearer, RegisterDevicePostBody(pushEnvironment, cellphone), "application/json").execute()
        }
    }

    /** Unregisters the push token. */
    override fun verifySms(code: String): Deferred<Unit> = worker.create {
        val bearer = tokenProvider.bearerToken().await(null)
        errorHandler.executeForSuccess { api.unregisterDevice(bearer, UnregisterDevicePostBody(pushEnvironment, code)).execute() }
    }
}
