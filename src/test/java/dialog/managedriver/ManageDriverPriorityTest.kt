/*
 * Drives the priority dialogs' view models against DriverStandIn and checks the priority rows they
 * leave in its server store. Each view model loads through the shared
 * ManageDriverInteractorProvider. Those given a view hold a weak reference to one Dismissible that
 * only counts dismissals. The test pumps the main looper with until so queued work can finish. The
 * first test accepts a suggestion, removes a priority and sets one. The second rejects a
 * suggestion, repeats a refused accept after editing the stored row, and has a removal refused in
 * another context.
 */
package dialog.managedriver

import android.os.Looper
import app.dialog.Dismissible
import app.dialog.ErrorState
import app.dialog.LoadingState
import app.dialog.StringsTestApp
import app.common.ContextId
import app.comment2.CommentsStandIn.await
import app.comment2.CommentsStandIn.named
import app.driver.DriverStandIn
import app.observer.ObserverImpl
import app.observer.ObserverKey
import app.driver.priority.SuggestedPriorityViewModel
import app.engagement.DriverCategory
import app.item.keys.ClassNameId
import app.item.keys.TitleId
import java.lang.ref.WeakReference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Managing priorities in cx-acme through the app's dialog presenters, as manager@acme.example. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StringsTestApp::class)
class ManageDriverPriorityTest {
    private lateinit var app: DriverStandIn
    private val strings get() = RuntimeEnvironment.getApplication() as StringsTestApp
    /**
     * Each successful action dismisses once, so the tests wait for this count to reach 1, 2 and
     * then 3, and a refused action leaves it unchanged.
     */
    private var dismissed = 0
    private val dialog = Dismissible { dismissed++ }
    /**
     * The lambda reads the lateinit app when it is called, not when it is built, so it works
     * although this field is initialised before setUp assigns app.
     */
    private val provider = ManageDriverInteractorProvider { categoryId, legacyDriver, legacySubdriver -> app.manage(categoryId, legacyDriver, legacySubdriver) }

    /** Held here: the registry keeps its observers only while their keys are referenced. */
    private val changeKey = ObserverKey()

    @Before
    fun setUp() {
        app = DriverStandIn()
    }

    @After
    fun tearDown() = app.stop()

    /** Runs the main looper until done holds. */
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        // Each pass checks done, fails once ten seconds have passed, runs every task queued on the
        // main looper, then sleeps 10 ms so worker threads can post more.
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun whySuggestedExplainsThenAcceptRemoveAndSetChangeThePriority() {
        // Gives the workload score row of the first context a story line. The why-suggested dialog
        // then lists it as its first item, ahead of the learn-more entry.
        val workload = app.server.store().rows("scores").first { it.path("context").asText() == "cx-acme" && it.path("category").asText() == "cat-workload" }
        workload.putArray("story").add("Workload dropped most since the last round.")

        val why = SuggestedPriorityViewModel("cat-workload", "workload", null, provider, strings)
        why.view = WeakReference(dialog)
        until { why.state.state.get() == LoadingState.INSTANCE }
        assertEquals(listOf("Workload dropped most since the last round.", strings.getString(com.jalvevel.manager.R.string.mcp_learn_more_set)),
            why.itemsState.map { (it as? TitleId)?.title ?: (it as ClassNameId).title })
        var changes = 0
        // The observer is registered under changeKey, which this class holds for the whole test,
        // so it stays registered and counts each driver-change notification.
        app.drivers.getDriverChanged().add(changeKey, false, false, ObserverImpl(named("screen")) { changes += 1 })
        why.loadSuggestedPriorities()
        // Accepting must both dismiss the dialog and notify one driver change before the stored
        // priority is read.
        until { dismissed == 1 && changes == 1 }
        assertEquals("set", app.priority("cx-acme", "workload"))
        // The driver screen hears the change and reloads the driver as a priority set by this manager.
        val screen = await(app.driverScreen("cat-workload").get()).engagementDriver
        assertEquals(DriverCategory.PRIORITY, screen.classification)
        assertEquals("Mia", screen.setByEmployee.firstName)

        val remove = PriorityDriverViewModel("cat-workload", "workload", null, provider, strings)
        remove.view = WeakReference(dialog)
        until { remove.pageController.state.get() == LoadingState.INSTANCE }
        assertEquals("Remove Workload as a priority?", remove.headerText.get())
        // Calling retry after the load performs the removal. Once the dialog is dismissed a second
        // time, the workload priority reads null.
        remove.retry()
        until { dismissed == 2 }
        assertNull(app.priority("cx-acme", "workload"))

        // Autonomy is passed as a strength, and confirming stores it as a set priority, taking
        // dismissals to three.
        val set = LegacyDriverViewModel("cat-autonomy", "autonomy", null, DriverCategory.STRENGTH, provider, strings)
        set.view = WeakReference(dialog)
        until { set.pageController.state.get() == LoadingState.INSTANCE }
        assertEquals("Set Autonomy as a priority?", set.headerText.get())
        set.retry()
        until { dismissed == 3 }
        assertEquals("set", app.priority("cx-acme", "autonomy"))
    }

    @Test
    fun rejectingASuggestionAndRefusedChangesShowTheErrorWithARetryThatRepeatsThem() {
        val why = SuggestedPriorityViewModel("cat-workload", "workload", null, provider, strings)
        why.view = WeakReference(dialog)
        until { why.state.state.get() == LoadingState.INSTANCE }
        // loadManagePriorities here records the suggestion as rejected and dismisses the dialog.
        why.loadManagePriorities()
        until { dismissed == 1 }
        assertEquals("rejected", app.priority("cx-acme", "workload"))

        // Growth is already a priority, so accepting it as a suggestion is refused (409).
        val accept = LegacyDriverViewModel("cat-growth", "growth", null, DriverCategory.SUGGESTED_PRIORITY, provider, strings)
        accept.view = WeakReference(dialog)
        until { accept.pageController.state.get() == LoadingState.INSTANCE }
        accept.retry()
        until { accept.pageController.state.get() == ErrorState.INSTANCE }
        // The refused accept leaves a LegacyRetryAction as onRetry, whereas the refused removal
        // further down leaves a RetryAction. Invoking either repeats the same request.
        assertTrue(accept.loadingState.onRetry is LegacyRetryAction)
        // Turning the growth row back into a suggestion with no setter lets the repeated accept
        // succeed and dismiss the dialog a second time.
        app.server.store().rows("priorities").first { it.path("driver").asText() == "growth" }.put("status", "suggested").putNull("setBy")
        accept.loadingState.onRetry.invoke()
        until { dismissed == 2 }
        assertEquals("set", app.priority("cx-acme", "growth"))

        // Without priority:admin in the selected context (Sales) the removal is refused (403).
        app.comments.contexts.selectContext(ContextId("cx-sales"))
        val remove = PriorityDriverViewModel("cat-workload", "workload", null, provider, strings)
        until { remove.pageController.state.get() == LoadingState.INSTANCE }
        remove.retry()
        until { remove.pageController.state.get() == ErrorState.INSTANCE }
        assertTrue(remove.loadingState.onRetry is RetryAction)
        // The refused removal leaves the Sales row suggested and adds no dismissal, so the count
        // stays at two.
        assertEquals("suggested", app.priority("cx-sales", "workload"))
        assertEquals(2, dismissed)
    }
}
