/*
 * Exercises SuggestedPriorityViewModel's failure handling with a DriverInteractor whose every
 * method runs on the interactor worker, throws a TranslatedException on the first call of its
 * kind, and then returns its value. The story load starts without an explicit call. The test waits
 * for the error state, checks the retry lambda's type, retries and checks the items. It then
 * triggers accept and reject, each of which fails once and must leave a retry that repeats that
 * same step. until() idles the main looper between polls so that work posted there runs.
 */
package app.driver.priority

import android.os.Looper
import app.di2.MainThreadExecutor
import app.dialog.ErrorState
import app.dialog.LoadingState
import app.dialog.StringsTestApp
import app.engagement.DriverCategory
import app.engagement.EngagementDriver
import app.interactor.DriverInteractor
import app.interactor.DriverResult
import app.item.keys.ClassNameId
import app.item.keys.TitleId
import app.zaltenix.PromiseConfig
import com.jalvevel.manager.R
import dialog.managedriver.ManageDriverInteractorProvider
import interactor.PriorityResult
import logging.Logger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import task.Deferred
import task.TranslatedException

/** The why-suggested presenter's failure branches: each shows the error view with a retry that repeats the failed step. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StringsTestApp::class)
class SuggestedPriorityViewModelTest {
    private val worker get() = PromiseConfig.workerFactory.getNamed("interactor")
    /**
     * The number of calls of each kind that fail; 1 means only the first.
     */
    private var failures = 1
    private val calls = java.util.concurrent.CopyOnWriteArrayList<String>() // written by the worker, read by the test thread

    /** Fails the first call of each kind, then succeeds. */
    private fun <T> answer(call: String, value: T): Deferred<T> = worker.create {
        calls += call
        // Counts this kind after adding the current call, so the first call counts 1 and fails,
        // and the second counts 2 and returns value.
        if (calls.count { it == call } <= failures) throw TranslatedException("down")
        value
    }

    /**
     * Its single explanation line is the first item the story shows.
     */
    private val driver = EngagementDriver("cs-1", "Workload", "cat-workload", null, "workload", null, DriverCategory.SUGGESTED_PRIORITY, null,
        listOf("Workload dropped most since the last round."), null, null, null, null, null)
    private val interactor = object : DriverInteractor {
        // Call labels: fetchPriorities is the story, fetchSuggestedPriorities is accept,
        // fetchManagePriorities is reject.
        override fun fetchPriorities() = answer("story", PriorityResult(driver))
        override fun fetchSuggestedPriorities(classification: DriverCategory) = answer("accept", Unit)
        override fun fetchManagePriorities() = answer("reject", Unit)
        override fun load(): Deferred<DriverResult> = answer("load", DriverResult(driver))
        override fun save(classification: DriverCategory) = answer("save", Unit)
        override fun remove() = answer("remove", Unit)
    }

    @Before
    fun setUp() {
        // Replaces any logger an earlier test installed with one that does nothing.
        PromiseConfig.logger = object : Logger {
            override fun debug(message: String) {}
            override fun info(exception: Exception, message: String) {}
            override fun error(exception: Exception, message: String) {}
        }
        PromiseConfig.mainThreadExecutor = MainThreadExecutor()
    }

    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            // Throws IllegalStateException after 10 s of polling.
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun failedStoryAcceptAndRejectEachRetryTheirOwnStep() {
        val strings = RuntimeEnvironment.getApplication() as StringsTestApp
        val why = SuggestedPriorityViewModel("cat-workload", "workload", null, ManageDriverInteractorProvider { _, _, _ -> interactor }, strings)
        until { why.state.state.get() == ErrorState.INSTANCE }
        assertTrue(why.itemsStore.onRetry is ReloadLambda)
        why.itemsStore.onRetry.invoke()
        until { why.state.state.get() == LoadingState.INSTANCE }
        // The story's explanation, followed by the learn-more title resource.
        assertEquals(listOf("Workload dropped most since the last round.", strings.getString(R.string.mcp_learn_more_set)),
            why.itemsState.map { (it as? TitleId)?.title ?: (it as ClassNameId).title })

        why.loadSuggestedPriorities()
        until { why.state.state.get() == ErrorState.INSTANCE }
        assertTrue(why.itemsStore.onRetry is LoadSuggestedLambda)
        why.loadManagePriorities()
        // Waits for the first reject, not just for the error state, because the state is already
        // ErrorState from the failed accept.
        until { calls.count { it == "reject" } == 1 && why.state.state.get() == ErrorState.INSTANCE }
        assertTrue(why.itemsStore.onRetry is LoadPrioritiesLambda)
        why.itemsStore.onRetry.invoke()
        until { calls.count { it == "reject" } == 2 }
        // Story failed and was retried, accept failed once, and reject failed and then succeeded
        // on retry.
        assertEquals(listOf("story", "story", "accept", "reject", "reject"), calls)
    }
}
