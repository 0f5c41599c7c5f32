/*
 * Checks ObservableWorkerDispatcher and Observable. The tests cover replaying a value posted
 * before an observer is added, holding deliveries until the main looper runs, ignoring removed
 * observers, and a value delivered once and then dropped. Each observer runs its callback on the
 * default launcher, and the test only sees deliveries after idleMain drains the main looper.
 */
package app.observer

import android.os.Looper
import app.di2.MainThreadExecutor
import app.zaltenix.PromiseConfig
import logging.Logger
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import task.Launcher

@RunWith(RobolectricTestRunner::class)
class ObserverRegistryTest {
    private lateinit var main: Launcher

    @Before
    fun wireLikeMainApp() {
        PromiseConfig.logger = object : Logger {
            override fun debug(message: String) {}
            override fun info(exception: Exception, message: String) {}
            override fun error(exception: Exception, message: String) {}
        }
        PromiseConfig.mainThreadExecutor = MainThreadExecutor()
        // The default launcher of PromiseConfig.workerFactory, used both as the dispatcher's
        // worker and for every observer.
        main = PromiseConfig.workerFactory.default
    }

    private fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun addsReplaysNotifiesAndRemovesThroughItsWorker() {
        val registry = ObservableWorkerDispatcher<String>(main, null, 2)
        val seen = mutableListOf<String>()
        val key = ObserverKey()
        registry.postValue("before")
        // Added with true and false: the value posted before add is delivered to this observer
        // ahead of the later one.
        registry.add(key, true, false, ObserverImpl<String>(main) { seen += it })
        registry.postValue("after")
        // Nothing arrives until the main looper is idled.
        assertEquals(emptyList<String>(), seen)
        idleMain()
        assertEquals(listOf("before", "after"), seen)

        // After removal, a new value reaches no callback.
        registry.remove(key)
        registry.postValue("gone")
        idleMain()
        assertEquals(listOf("before", "after"), seen)
    }

    @Test
    fun stickyValueIsDeliveredOnceThenDropped() {
        val registry = Observable<String>()
        val first = mutableListOf<String>()
        val late = mutableListOf<String>()
        val keys = listOf(ObserverKey(), ObserverKey())
        // Added with false and true before the post, this observer receives the value.
        registry.add(keys[0], false, true, ObserverImpl<String>(main) { first += it })
        registry.postValue("once")
        // Added with true and true after the post, this one receives nothing, so the value was not
        // kept for later observers.
        registry.add(keys[1], true, true, ObserverImpl<String>(main) { late += it })
        idleMain()
        assertEquals(listOf("once"), first)
        assertEquals(emptyList<String>(), late)
        // Both observers remain registered after the delivery.
        assertEquals(2, keys.count { registry.observers.containsKey(it) })
    }
}
