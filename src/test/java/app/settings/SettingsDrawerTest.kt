/*
 * Builds the settings interactor from real repositories wired to the StandInFixture's server and
 * token, with a reflective proxy standing in for authentication. The @Before method turns the
 * fixture's employee-dashboard option on, and @After turns it off after stopping the fixture.
 * interactor() gives the employee the dashboard right on the server, starts device registration
 * and returns the interactor. The single test reads the drawer contents, toggles the dashboard
 * switch and logs out, waiting on the restart callback and the devices table.
 */
package app.settings

import app.analytics.Analytics
import app.api.StandInFixture
import app.cache.MemoryStorage
import app.contextsapi.ContextsApi
import app.contextsapi.ContextsApiWorkerDispatcher
import app.device.DeviceRepositoryTemplate
import app.observer.ObservableWorkerDispatcher
import com.jalvevel.data.session.SessionRepository
import data.contexts.ContextsRepository
import data.notifications.NotificationRepository
import data.session.api.SessionAPIService
import data.session.api.SessionApiWorkerDispatcher
import device.DeviceAPIService
import login.AuthenticationRepository
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rights.AccessRightsEntity
import tracking.TrackingEvent
import java.lang.reflect.Proxy
import java.util.Collections

/**
 * The drawer's settings interactor against the stand-in server, signed in as Mia of Acme, who may
 * see both the manager and the employee dashboard: the user and company it shows, the dashboard
 * switch (stored, and the navigation rebuilt only on a change), and logout (the device
 * unregistered, the session dropped, the app back at the start with its state reset).
 */
@RunWith(RobolectricTestRunner::class)
class SettingsDrawerTest {
    private val f = StandInFixture()
    /**
     * Holds each restart callback's argument in call order. It is appended by the callback and
     * polled by the test thread, so it is synchronized.
     */
    private val restarts = Collections.synchronizedList(mutableListOf<Boolean>())
    /**
     * The name of every AuthenticationRepository method the proxy receives.
     */
    private val sessionCleared = Collections.synchronizedList(mutableListOf<String>())
    /**
     * In-memory store for the dashboard switch, which the test reads back.
     */
    private val state = NotificationRepository(f.worker("SettingsState"), MemoryStorage())

    @Before
    fun dashboardOn() = app.api.employeeDashboard(true)

    @After
    fun stop() {
        f.stop()
        app.api.employeeDashboard(false)
    }

    private fun interactor(): SettingsInteractorImpl {
        val mia = f.server.store().find("employees", "em-mia")
        // Grants the manager right set plus employeeDashboard:access. deepCopy leaves the config's
        // own array unchanged.
        mia.set<com.fasterxml.jackson.databind.JsonNode>("rights", f.server.store().config().path("rightSets").path("manager").deepCopy<com.fasterxml.jackson.databind.node.ArrayNode>().add("employeeDashboard:access"))
        val token = f.tokenOf("manager@acme.example")
        val analytics = object : Analytics {
            override fun track(event: TrackingEvent) {}
            override fun identify(userId: String, accountId: String) {}
            override fun flush() {}
            override fun reset() {}
        }
        val sessions = SessionRepository(f.worker("SessionRepository"),
            SessionApiWorkerDispatcher(SessionAPIService(f.api, token, f.errorHandler), f.worker("SessionApiWorkerDispatcher")), analytics, null, 8)
        val contexts = ContextsRepository(f.worker("ContextsRepository"), MemoryStorage(), MemoryStorage(),
            ContextsApiWorkerDispatcher(ContextsApi(f.api, token, f.errorHandler), f.worker("ContextsSource")), ObservableWorkerDispatcher(f.worker("observers"), null, 2))
        val remote = DeviceAPIService(f.api, token, f.errorHandler, "manager-android", f.worker("DeviceAPIService"))
        // A fixed device id makes the registered row predictable.
        val devices = object : DeviceRepositoryTemplate(f.worker("DeviceRepository"), remote) {
            override fun getDeviceId() = f.worker("push").create { "local-device-1" }
        }
        // Registration starts here so that logout has a device row to remove, and the test waits
        // for that row before logging out.
        devices.registerDevice(null)
        // Each call on this proxy records its method name and returns null.
        val authentication = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AuthenticationRepository::class.java)) { _, method, _ ->
            sessionCleared += method.name
            null
        } as AuthenticationRepository
        // The restart lambda appends its Boolean argument to restarts.
        return SettingsInteractorImpl(authentication, devices, { restarts += it }, f.worker("SettingsInteractor"), sessions,
            AccessRightsEntity(contexts, sessions, f.worker("AccessRightsEntity")), state)
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        // Polls every 20 ms for up to 10 seconds and returns either way, so the assertions that
        // follow report any timeout.
        while (!done() && System.currentTimeMillis() < deadline) Thread.sleep(20)
    }

    @Test
    fun theDrawerShowsTheUserSwitchesDashboardsAndLogsOut() {
        val settings = interactor()
        // await blocks for up to 10 seconds for the employee, company and switch permission.
        val shown = settings.get().await(10_000L)
        assertEquals(listOf("Mia Jensen", "Acme", "true"), listOf(shown.employee.name, shown.companyName, shown.canSwitchDashboards.toString()))

        // Switching on twice counts as one change, and switching off is a second change, so
        // restarts records false twice.
        settings.setCanSwitchDashboards(true)
        settings.setCanSwitchDashboards(true)
        assertEquals(true, state.canSwitchDashboards.await(10_000L))
        settings.setCanSwitchDashboards(false)
        assertEquals(listOf(false, false), restarts)

        // Registration runs asynchronously, so the test waits for its row first.
        waitFor { f.server.store().rows("devices").isNotEmpty() }
        assertEquals(1, f.server.store().rows("devices").size)
        // Logout removes the device row, calls clearSession once and makes a third restart, this
        // one with true.
        settings.logout()
        waitFor { restarts.size == 3 }
        assertEquals(0, f.server.store().rows("devices").size)
        assertEquals(listOf("clearSession"), sessionCleared)
        assertEquals(listOf(false, false, true), restarts)
    }
}
