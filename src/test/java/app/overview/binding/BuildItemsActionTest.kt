/*
 * Tests how the overview presenter loads and builds its list, using Robolectric and hand-made
 * collaborators. The @Before method sets the global PromiseConfig executor and logger, then builds
 * an OverviewPresenter whose source fails every load. The presenter's own loading needs no call
 * from the test and ends in an error. One test polls until that error reaches the view switcher.
 * The other passes a ready response straight to BuildItemsAction, then checks the resulting items
 * list and what expanding its show-all row inserts.
 */
package app.overview.binding

import android.os.Looper
import app.analytics.Analytics
import app.common.ContextId
import app.contexts2.ContextsSwitcherInteractor
import app.dialog.AppDependencies
import app.dialog.ErrorState
import app.dialog.FlowProvider
import app.dialog.StringResolver
import app.dialog.StringsTestApp
import app.conversation2.Employee
import app.engagement.DriverCategory
import app.engagement.EngagementDriver
import app.engagement.EngagementDriverGroup
import app.engagement.EngagementDriverGroupInfo
import app.engagement.EngagementOverview
import app.engagement.EngagementSubdriver
import app.engagement.InteractorGetResponse
import app.engagement.OverviewSource
import app.filter.Category
import app.observer.ObservableWorkerDispatcher
import app.observer.ObserverImpl
import app.zaltenix.PromiseConfig
import com.jalvevel.manager.R
import com.jalvevel.manager.ui.overview.OverviewPresenter
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import overview.drivers.DriverCardViewModel
import overview.drivers.DriverGroupInfoViewModel
import overview.drivers.DriverGroupViewModel
import overview.drivers.DriverItemViewModel
import overview.drivers.ExpandableDriversGroupViewModel
import overview.drivers.ExpandableDriversItemViewModel
import overview.drivers.ScoreSectionViewModel
import task.Deferred
import task.TranslatedException
import tracking.TrackingEvent

/** The order and grouping of the overview list, and its error state. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StringsTestApp::class)
class BuildItemsActionTest {
    /**
     * The test application must implement StringResolver, or this cast fails when the test class
     * is created. The same resolver serves both the presenter and the app dependencies.
     */
    private val strings = RuntimeEnvironment.getApplication() as StringResolver
    /**
     * One employee fills both people slots of every group info that group() builds.
     */
    private val me = Employee(ContextId("em-mia"), "Mia", "Jensen", "Mia Jensen", null)
    /**
     * A no-op analytics sink, shared by the app dependencies and the presenter's
     * TrackingAnalytics.
     */
    private val analytics = object : Analytics {
        override fun track(event: TrackingEvent) {}
        override fun identify(userId: String, accountId: String) {}
        override fun flush() {}
        override fun reset() {}
    }
    private lateinit var presenter: OverviewPresenter

    /**
     * The name is the id with its first letter upper-cased, and the category id is "cat-" plus the
     * id. For example, driver("growth", ...) gets the name "Growth" and the category "cat-growth".
     * The optional sub value fills two fields, and every later field stays null.
     */
    private fun driver(id: String, legacy: String, category: DriverCategory, sub: String? = null) =
        EngagementDriver(id, id.replaceFirstChar { it.uppercase() }, "cat-$id", sub, legacy, sub, category, null, null, null, null, null, null, null)

    /**
     * Puts the drivers into one group of the given category, in argument order.
     */
    private fun group(category: DriverCategory, vararg drivers: EngagementDriver) = EngagementDriverGroup(EngagementDriverGroupInfo(category, me, me), drivers.toList())

    @Before
    fun failingLoad() {
        // Both this executor and the logger are global PromiseConfig settings, so they are set
        // before the presenter is built.
        PromiseConfig.mainThreadExecutor = app.di2.MainThreadExecutor()
        // A silent logger, so the expected load failure prints nothing.
        PromiseConfig.logger = object : logging.Logger {
            override fun debug(message: String) {}
            override fun info(exception: Exception, message: String) {}
            override fun error(exception: Exception, message: String) {}
        }
        val worker = PromiseConfig.workerFactory.getNamed("overview")
        val failing = object : OverviewSource {
            // Every load throws a TranslatedException on the worker, so the presenter's load
            // fails, and refreshPages returns the same failure.
            override fun get(): Deferred<InteractorGetResponse> = worker.create { throw TranslatedException("offline") }
            override fun refreshPages() = get()
            // These observables are created, but nothing here emits on them.
            override fun getContextSelectionChangedObservable() = ObservableWorkerDispatcher<Unit>(worker, null, 2)
            override fun getDriversChangedObservable() = ObservableWorkerDispatcher<Unit>(worker, null, 2)
            override fun getSurveyResponsesInvalidatedObservable() = ObservableWorkerDispatcher<Unit>(worker, null, 2)
        }
        val flow = object : FlowProvider { override fun <T> asFlow(callback: (T) -> Unit) = ObserverImpl(worker, callback) }
        val app = object : AppDependencies {
            override fun getAnalytics(): Analytics = this@BuildItemsActionTest.analytics
            override fun getDialogs(): FlowProvider = flow
            override fun getStringResources(): StringResolver = strings
            // The tests do not provide these dependencies; each one throws through unused(), so
            // any call to it fails the test at once.
            override fun getAppVersion() = unused()
            override fun getDpConverter() = unused()
            override fun getErrorMessages() = unused()
            override fun getFeatureFlags() = unused()
            override fun getScreenComponent() = unused()
            override fun getPreferences() = unused()
            override fun getUserSession() = unused()
            override fun getViewComponent() = unused()
        }
        val contexts = object : app.contexts.ContextSwitcher {
            // No contexts are offered to switch to.
            override fun getContexts(): Deferred<List<app.contexts.Context2>> = worker.create { emptyList() }
            override fun getDataInvalidObservable() = ObservableWorkerDispatcher<Unit>(worker, null, 2)
            override fun setContext(contextId: ContextId) {}
        }
        // The source factory always returns the failing source. The two lambdas that ignore their
        // argument take the presenter's callbacks and do nothing.
        presenter = OverviewPresenter({ failing }, strings, { _ -> }, { _ -> }, TrackingAnalytics(analytics), flow, ContextsSwitcherInteractor(app) { contexts })
    }

    /**
     * Returns Nothing, so it fits the return type of any getter above.
     */
    private fun unused(): Nothing = error("not used")

    @Test
    fun aFailedLoadShowsTheErrorView() {
        val deadline = System.currentTimeMillis() + 10_000
        // Polls for up to 10 seconds. The failure arrives through the main looper, which
        // Robolectric runs only when it is idled, so each pass idles the looper and then sleeps 20
        // ms.
        while (presenter.viewSwitcher.state.get() != ErrorState.INSTANCE && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        // Asserted again after the loop, so a timeout reports the actual state.
        assertEquals(ErrorState.INSTANCE, presenter.viewSwitcher.state.get())
    }

    @Test
    fun scoreCardOutcomesThenPrioritiesWithTheirHeaderAndTheOtherDriversBehindShowAll() {
        // The main category's id "engagement" matches the legacy id of one strength driver, and
        // that match decides which row is left out below.
        val engagement = Category.DriverCategory("Engagement", null, "engagement", "How people feel", true)
        val overview = EngagementOverview("cat-engagement", null, null, null, null,
            listOf(EngagementSubdriver("cat-loyalty", "engagement", "loyalty", "Loyalty", null)))
        // Groups arrive as priority, strength, other. The expected rows keep priority before
        // strength and put the other group behind a show-all row.
        val response = InteractorGetResponse(engagement, overview, listOf(
            group(DriverCategory.PRIORITY, driver("growth", "growth", DriverCategory.PRIORITY)),
            group(DriverCategory.STRENGTH, driver("engagement", "engagement", DriverCategory.STRENGTH), driver("autonomy", "autonomy", DriverCategory.STRENGTH)),
            group(DriverCategory.OTHER, driver("workload", "workload", DriverCategory.OTHER))
        ), null, true, true)
        // The list is built from this response without the failing source, and the items are read
        // straight afterwards without idling.
        BuildItemsAction(presenter, null).invoke(response)

        val items = presenter.items.toList()
        // Expected rows: score section, driver card, outcomes group, priorities header with
        // growth, strengths header with only autonomy, then the show-all row. Workload is not
        // listed yet.
        assertEquals(listOf(ScoreSectionViewModel::class, DriverCardViewModel::class, ExpandableDriversGroupViewModel::class,
            DriverGroupInfoViewModel::class, DriverItemViewModel::class, DriverGroupViewModel::class, DriverItemViewModel::class,
            ExpandableDriversItemViewModel::class), items.map { it::class })
        assertEquals(R.string.overview_outcomes_title, (items[2] as ExpandableDriversGroupViewModel).titleRes.get())
        assertEquals("Priorities set by you", (items[3] as DriverGroupInfoViewModel).title.get())
        // The main category's own driver gets no row.
        assertEquals("autonomy", (items[6] as DriverItemViewModel).data.legacyDriver)

        val showAll = items[7] as ExpandableDriversItemViewModel
        assertEquals(R.string.overview_driver_show_all, showAll.titleRes.get())
        // Expanding inserts the other group's header and its driver before the show-all row, which
        // moves from index 7 to index 9.
        showAll.isExpanded.set(true)
        assertEquals(listOf("Other drivers", "workload"), presenter.items.drop(7).take(2).map {
            (it as? DriverGroupViewModel)?.title?.get() ?: (it as DriverItemViewModel).data.legacyDriver })
        // After expanding, the same row offers to show fewer.
        assertEquals(R.string.overview_driver_show_fewer, showAll.titleRes.get())
    }
}
