/*
 * Checks the promise contract with Robolectric. A promise completes once and delivers its value
 * both through await and through callbacks posted to the main looper. Failures surface as
 * TranslatedException, and only unexpected failures are logged. Promises can time out or be
 * cancelled, and several can be combined. Setup installs a logger that collects errors into
 * logged, the main-thread executor and a named worker. Callbacks run only after idleMain() drains
 * the paused main looper.
 */
package app.zaltenix

import android.os.Looper
import app.di2.MainThreadExecutor
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import logging.Logger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import task.TranslatedException

@RunWith(RobolectricTestRunner::class)
class PromiseTest {
    /**
     * Errors passed to the logger. Access is synchronized because the logger may write to the list
     * off the test thread.
     */
    private val logged = mutableListOf<Exception>()
    private lateinit var worker: task.Launcher

    @Before
    fun wireLikeMainApp() {
        PromiseConfig.logger = object : Logger {
            override fun debug(message: String) {}
            override fun info(exception: Exception, message: String) {}
            override fun error(exception: Exception, message: String) { synchronized(logged) { logged += exception } }
        }
        PromiseConfig.mainThreadExecutor = MainThreadExecutor()
        worker = PromiseConfig.workerFactory.getNamed("test")
    }

    private fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun completesOnceAndHandsTheValueToAwaitAndMainThreadCallbacks() {
        // After completing with 42, later set and fail calls change nothing, and await(0) still
        // returns 42.
        val promise = worker.create { 42 }
        assertEquals(42, promise.await(5000L))
        promise.set(7)
        promise.fail(TranslatedException("late"))
        val seen = mutableListOf<Pair<Int, Boolean>>()
        // Records the value and whether the callback ran on the main looper. Nothing runs until
        // idleMain().
        promise.onSuccess { seen += it to (Looper.myLooper() == Looper.getMainLooper()) }
        assertTrue(seen.isEmpty())
        idleMain()
        assertEquals(listOf(42 to true), seen)
        assertEquals(42, promise.await(0L))

        var onMain: Boolean? = null
        // The default worker runs its block on the main thread, so the block sees the main looper.
        PromiseConfig.workerFactory.default.create { Looper.myLooper() == Looper.getMainLooper() }.onSuccess { onMain = it }
        idleMain()
        assertEquals(true, onMain)
    }

    @Test
    fun failureReachesAwaitAndErrorCallbackAndOnlyUnexpectedOnesAreLogged() {
        // An expected TranslatedException reaches await and onError unchanged and is not logged.
        val failing = worker.create<Int> { throw TranslatedException("nope") }
        assertEquals("nope", assertThrows(TranslatedException::class.java) { failing.await(5000L) }.translatedErrorMessage)
        var message: String? = null
        failing.onError { message = it.translatedErrorMessage }
        idleMain()
        assertEquals("nope", message)
        assertTrue(logged.isEmpty())

        // Any other exception is wrapped in a TranslatedException, with the original as its cause,
        // and is logged once.
        val crashing = worker.create<Int> { throw IllegalStateException("bug") }
        val wrapped = assertThrows(TranslatedException::class.java) { crashing.await(5000L) }
        assertTrue(wrapped.cause is IllegalStateException)
        assertTrue(synchronized(logged) { logged.single() } is IllegalStateException)
    }

    @Test
    fun awaitTimesOutAndCancellingTheJobFailsThePromise() {
        // The cast to PromiseImp gives access to the coroutine job.
        val slow = worker.create { delay(60_000); 1 } as PromiseImp<Int>
        // A timeout throws PromiseException and leaves the promise running.
        assertThrows(PromiseException::class.java) { slow.await(100L) }
        // Cancelling the job fails the promise with a CancellationException cause, and nothing is
        // logged.
        slow.job.cancel()
        val cancelled = assertThrows(TranslatedException::class.java) { slow.await(5000L) }
        assertTrue(cancelled.cause is CancellationException)
        assertTrue(logged.isEmpty())
    }

    @Test
    fun combinerKeepsInputOrderAndFailsOrToleratesErrors() {
        val other = PromiseConfig.workerFactory.getNamed("other")
        // The slow first result still comes first, because results are indexed by input position,
        // not by completion order.
        val outcome = PromiseCombiner.instance.run(arrayOf(worker.create { delay(200); "slow" }, other.create { 2 }), false)
        assertEquals("slow", outcome.get<String>(0))
        assertEquals(2, outcome.get<Int>(1))

        val failed = assertThrows(TranslatedException::class.java) {
            // With tolerance off, one failure fails the whole run with that error.
            PromiseCombiner.instance.run(arrayOf(other.create { 1 }, worker.create<Int> { throw TranslatedException("nope") }), false)
        }
        assertEquals("nope", failed.translatedErrorMessage)

        // With tolerance on, the failed slot reads null and the others keep their values.
        val tolerant = PromiseCombiner.instance.run(arrayOf(other.create { 3 }, worker.create<Int> { throw TranslatedException() }), true)
        assertEquals(3, tolerant.get<Int>(0))
        assertNull(tolerant.get<Int>(1))

        // Nothing to wait for: the combined promise completes at once.
        assertNotNull(other.create { PromiseCombiner.instance.run(arrayOf(), false) }.await(5000L))
    }
}
