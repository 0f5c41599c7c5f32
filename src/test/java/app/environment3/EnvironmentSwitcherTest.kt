/*
 * Drives EnvironmentSwitcherState, built over an EnvironmentSwitcherInteractor and one shared
 * EnvironmentRepository, and checks the cache entries its flags write. Both switchers in the test
 * use the same MemoryStorage, so the second one starts from what the first one stored. Results
 * reach the state through the main looper, which until() keeps draining while it waits. The
 * selected flags choose the endpoint key's value, and editable sets the SSL key.
 */
package app.environment3

import android.os.Looper
import app.analytics.Analytics
import app.cache.MemoryStorage
import app.di2.MainThreadExecutor
import app.environment.EnvironmentRepository
import app.environment.SelectedEnvironmentData
import app.environment2.Endpoint
import app.environment2.EnvironmentSwitcherInteractor
import app.environment2.SelectedEnvironmentDomain
import app.zaltenix.PromiseConfig
import logging.Logger
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tracking.TrackingEvent

/**
 * The environment switcher's state over the app's EnvironmentRepository: it shows the stored
 * choice, and picking an environment or switching pinning is stored under the cache keys the
 * repository reads the environment from. Pinning stays as it is where changing it isn't allowed.
 */
@RunWith(RobolectricTestRunner::class)
class EnvironmentSwitcherTest {
    /**
     * Shared by the repository and read directly by the assertions.
     */
    private val cache = MemoryStorage<String, String>()

    /**
     * This runs before the repository initialiser below, so workers are created after
     * PromiseConfig has its logger and main-thread executor.
     */
    init {
        PromiseConfig.logger = object : Logger {
            override fun debug(message: String) {}
            override fun info(exception: Exception, message: String) {}
            override fun error(exception: Exception, message: String) {}
        }
        PromiseConfig.mainThreadExecutor = MainThreadExecutor()
    }

    private val repository = EnvironmentRepository(PromiseConfig.workerFactory.getNamed("EnvironmentRepository"), cache, object : Analytics {
        override fun track(event: TrackingEvent) {}
        override fun identify(userId: String, accountId: String) {}
        override fun flush() {}
        override fun reset() {}
    }, SelectedEnvironmentDomain(Endpoint.production, true))

    /**
     * changeAllowed goes to the interactor. With false, the test expects the switcher hidden and
     * the SSL entry left as it was.
     */
    private fun switcher(changeAllowed: Boolean) = EnvironmentSwitcherState {
        EnvironmentSwitcherInteractor(PromiseConfig.workerFactory.getNamed("EnvironmentSwitcherInteractor"), repository, changeAllowed)
    }

    /**
     * Each round idles the main looper and sleeps 10 ms, until done() holds or 10 seconds pass. A
     * timeout does not fail here, so the assertion that follows reports it.
     */
    private fun until(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        } while (!done() && System.currentTimeMillis() < deadline)
    }

    @Test
    fun theChoiceAndThePinningAreStoredWhereTheRepositoryReadsThem() {
        val state = switcher(true)
        // The first load shows production, the repository's default, as both visible and editable.
        until { state.productionSelected.get() }
        assertEquals(listOf(true, true, false, false), listOf(state.visible, state.editable, state.stagingSelected, state.developmentSelected).map { it.get() })

        state.stagingSelected.set(true)
        until { cache.get("JALVEVEL_ENVIRONMENT_CACHE_KEY_ENDPOINT") == "staging" }
        // Clearing editable stores "false" under the SSL key, and the environment then reads back
        // with SSL off.
        state.editable.set(false)
        until { cache.get("JALVEVEL_ENVIRONMENT_CACHE_KEY_SSL") == "false" }
        assertEquals(SelectedEnvironmentData(app.environment.Endpoint.staging, false), repository.environmentData.await(10_000L))

        // This switcher starts on staging because it reads the entry stored above.
        val locked = switcher(false)
        until { locked.stagingSelected.get() }
        assertEquals(false, locked.visible.get())
        // With change not allowed, setting editable leaves the SSL entry at "false", while the new
        // endpoint choice is still stored.
        locked.editable.set(true)
        locked.developmentSelected.set(true)
        until { cache.get("JALVEVEL_ENVIRONMENT_CACHE_KEY_ENDPOINT") == "development" }
        assertEquals(SelectedEnvironmentData(app.environment.Endpoint.development, false), repository.environmentData.await(10_000L))
    }
}
