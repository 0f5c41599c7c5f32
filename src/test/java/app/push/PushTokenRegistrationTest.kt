package app.push

import app.api.StandInFixture
import app.zaltenix.PromiseFactory
import com.google.firebase.FirebaseApp
import device.DeviceAPIService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * After sign-in the device registers its push token (POST /v1/devices/register): FcmTokenProvider
 * asks firebase-messaging for the token, which the instance-id stand-in gives, and the device
 * repository sends it to the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class PushTokenRegistrationTest {
    private val f = StandInFixture()

    @After
    fun stop() = f.stop()

    @Test
    fun theDeviceRegistersItsPushTokenAfterSignIn() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        val remote = DeviceAPIService(f.api, f.tokenOf("manager@acme.example"), f.errorHandler, "manager-android", f.worker("DeviceAPIService"))
        val devices = FcmTokenProvider(PromiseFactory(), f.worker("DeviceRepository"), remote)

        devices.registerDevice(null)
        val deadline = System.currentTimeMillis() + 10_000
        while (f.server.store().rows("devices").isEmpty() && System.currentTimeMillis() < deadline) {
            f.idleMain()
            Thread.sleep(20)
        }
        val device = f.server.store().rows("devices").single()
        assertEquals("ac-manager", device.path("account").asText())
        assertTrue(device.toString(), device.path("token").asText().startsWith("local-"))
    }
}
