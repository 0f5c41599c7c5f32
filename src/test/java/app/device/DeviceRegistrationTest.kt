/*
 * Checks that registering through the repository stores exactly one device row with the account,
 * the app name given to DeviceAPIService and the token getDeviceId yields, subscribed to every
 * NotificationType in declaration order, and that unregistering deletes that row again.
 */
package app.device

import app.api.StandInFixture
import device.DeviceAPIService
import model.NotificationType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** POST /v1/devices/register and /unregister through DeviceRepositoryTemplate and its remote. */
@RunWith(RobolectricTestRunner::class)
class DeviceRegistrationTest {
    private val f = StandInFixture()
    private val remote = DeviceAPIService(f.api, f.tokenOf("manager@acme.example"), f.errorHandler, "manager-android", f.worker("DeviceAPIService"))
    private val repository = object : DeviceRepositoryTemplate(f.worker("DeviceRepository"), remote) {
        override fun getDeviceId() = f.worker("push").create { "fcm-token-1" }
    }

    @After
    fun stop() = f.stop()

    private fun devices() = f.server.store().rows("devices")

    @Test
    fun registersThePushTokenForEveryTypeAndUnregistersIt() {
        repository.registerDevice(null)
        val deadline = System.currentTimeMillis() + 10_000
        // Registration runs on workers, so poll the store every 20 ms for up to 10 s; on timeout
        // single() below fails.
        while (devices().isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        val device = devices().single()
        assertEquals(listOf("ac-manager", "manager-android", "fcm-token-1"), listOf("account", "app", "token").map { device.path(it).asText() })
        assertEquals(NotificationType.values().map { it.name }, device.path("notificationTypes").map { it.asText() })

        // Once the task from observeRegistration completes, the row is expected to be gone.
        repository.observeRegistration().await(10_000L)
        assertEquals(0, devices().size)
    }
}
