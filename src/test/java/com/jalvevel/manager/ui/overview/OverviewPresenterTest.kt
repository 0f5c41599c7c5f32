/*
 * Drives OverviewPresenter on real repositories, interactors and API services wired to a fixture's
 * server and named workers, then reads the presenter's items and view-switcher state instead of a
 * view. The fields build the graph from the bottom up. Contexts and sessions feed the
 * access-rights entity and OverviewInteractor, and the same contexts repository backs the context
 * switcher, so a choice made in the switcher reaches the interactor through shared state.
 * Collaborators the overview does not own either do nothing, return empty data, or throw when
 * reached. Each test waits with awaitContent, which pumps the main looper until content is shown.
 */
package com.jalvevel.manager.ui.overview

import android.os.Looper
import app.analytics.Analytics
import app.api.StandInFixture
import app.cache.Cache
import app.cache.CacheConfig
import app.cache.MemoryStorage
import app.categories.CategoryAPIService
import app.categories.CategoryAPIServiceWorkerDispatcher
import app.category.score.CategoryScoreAPIService
import app.category.score.CategoryScoreGroupAPIService
import app.category.score.CategoryScoreMainAPIService
import app.contexts.ContextSwitcherInteractor
import app.comment2.FilterInteractor
import app.comment2.UnreadCount
import app.contexts2.ContextsSwitcherInteractor
import app.contextsapi.ContextsApi
import app.contextsapi.ContextsApiWorkerDispatcher
import app.dialog.AppDependencies
import app.dialog.DiffableItem
import app.dialog.FlowProvider
import app.dialog.LoadingState
import app.dialog.StringResolver
import app.dialog.StringsTestApp
import app.engagement.OverviewInteractor
import app.engagement.drivers.EngagementDriversRepository
import app.engagement.overview.EngagementOverviewStore
import app.network.priorities.PriorityApiService
import app.observer.ObservableWorkerDispatcher
import app.observer.ObserverImpl
import app.overview.binding.TrackingAnalytics
import app.presenter.DisplayElement
import app.root.UiEvent2
import com.jalvevel.data.session.SessionRepository
import data.contexts.ContextsRepository
import data.session.api.SessionAPIService
import data.session.api.SessionApiWorkerDispatcher
import filters.CategoriesDispatcher
import filters.CategoriesRepositoryImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import overview.drivers.DriverCardViewModel
import overview.drivers.DriverGroupInfoViewModel
import overview.drivers.DriverItemViewModel
import overview.drivers.ScoreSectionViewModel
import overview.engagement.EngagementScoreViewModel
import overview.engagement.NpsViewModel
import rights.AccessRightsEntity
import survey.SurveyResponsesDomain
import survey.SurveyResponsesRepository
import task.Deferred
import tracking.TrackingEvent

/** Jobs 9 and 10 through OverviewPresenter, against the stand-in server as manager@acme.example. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StringsTestApp::class)
class OverviewPresenterTest {
    /**
     * The fixture supplies the API client, error handler, token and named workers that the
     * components below are built on.
     */
    private val f = StandInFixture()
    private val token = f.tokenOf("manager@acme.example")
    private val strings = RuntimeEnvironment.getApplication() as StringResolver
    /**
     * Drops every call, so tracking from the presenter and the session code has no effect.
     */
    private val analytics = object : Analytics {
        override fun track(event: TrackingEvent) {}
        override fun identify(userId: String, accountId: String) {}
        override fun flush() {}
        override fun reset() {}
    }
    /**
     * Every flow asked for is an ObserverImpl on the "observers" worker that wraps the given
     * callback.
     */
    private val flow = object : FlowProvider {
        override fun <T> asFlow(callback: (T) -> Unit) = ObserverImpl(f.worker("observers"), callback)
    }
    private val selectionChanged = ObservableWorkerDispatcher<Unit>(f.worker("selection"), null, 2)
    /**
     * One ContextsRepository is shared by the access-rights entity, the interactor and both
     * repository slots of the switcher's interactor. That sharing lets the second test change the
     * selection through the switcher and read it back here.
     */
    private val contexts = ContextsRepository(
        f.worker("ContextsRepository"), MemoryStorage(), Cache(CacheConfig(600_000), null, 2),
        ContextsApiWorkerDispatcher(ContextsApi(f.api, token, f.errorHandler), f.worker("ContextsSource")), selectionChanged
    )
    private val sessions = SessionRepository(
        f.worker("SessionRepository"), SessionApiWorkerDispatcher(SessionAPIService(f.api, token, f.errorHandler), f.worker("SessionApi")), analytics, null, 8
    )
    /**
     * The presenter gets this interactor through its factory lambda; each store and API service
     * gets its own worker and MemoryStorage.
     */
    private val interactor = OverviewInteractor(
        f.worker("OverviewInteractor"), AccessRightsEntity(contexts, sessions, f.worker("AccessRights")), contexts, sessions,
        EngagementOverviewStore(f.worker("EngagementOverview"), CategoryScoreMainAPIService(f.api, token, f.errorHandler, f.worker("MainScores")), MemoryStorage()),
        CategoriesDispatcher(CategoriesRepositoryImpl(CategoryAPIServiceWorkerDispatcher(CategoryAPIService(f.api, token, f.errorHandler), f.worker("CategoryApi")), MemoryStorage()), f.worker("Categories")),
        EngagementDriversRepository(f.worker("EngagementDrivers"), CategoryScoreGroupAPIService(f.api, token, f.errorHandler, f.worker("GroupScores")), MemoryStorage(),
            CategoryScoreAPIService(f.api, token, f.errorHandler, f.worker("CategoryScores")), MemoryStorage(),
            PriorityApiService(f.api, token, f.errorHandler, f.worker("Priorities")), ObservableWorkerDispatcher(f.worker("drivers"), null, 2)),
        // Survey responses are the survey job's; none is open here.
        object : SurveyResponsesRepository {
            // Each call creates a new Deferred on the "surveys" worker that yields an empty
            // response list.
            override fun getSurveyResponses(): Deferred<SurveyResponsesDomain> = f.worker("surveys").create { SurveyResponsesDomain(emptyList()) }
            override fun resetState() {}
        },
        null, ObservableWorkerDispatcher<Unit>(f.worker("surveys"), null, 2), null, 0x500
    )
    /**
     * Collects the UiEvent2s the presenter emits, while shown collects the display elements it
     * asks for; the first test reads shown after a tap.
     */
    private val events = mutableListOf<UiEvent2>()
    private val shown = mutableListOf<DisplayElement>()
    /**
     * Only analytics, dialogs and string resources are implemented; every other getter calls
     * unused(), so the test fails with an error if the overview reaches one.
     */
    private val app = object : AppDependencies {
        override fun getAnalytics(): Analytics = this@OverviewPresenterTest.analytics
        override fun getDialogs(): FlowProvider = flow
        override fun getStringResources(): StringResolver = strings
        override fun getAppVersion() = unused()
        override fun getDpConverter() = unused()
        override fun getErrorMessages() = unused()
        override fun getFeatureFlags() = unused()
        override fun getScreenComponent() = unused()
        override fun getPreferences() = unused()
        override fun getUserSession() = unused()
        override fun getViewComponent() = unused()
    }
    // Unread counts are the comments job's.
    private val unread = FilterInteractor { f.worker("unread").create { UnreadCount(0, 0) } }
    /**
     * The switcher's interactor reads the shared contexts repository, so its items list the
     * contexts that repository loads.
     */
    private val switcher = ContextsSwitcherInteractor(app) {
        ContextSwitcherInteractor(f.worker("ContextSwitcher"), contexts, contexts, unread, ObservableWorkerDispatcher(f.worker("invalid"), null, 2))
    }
    /**
     * Events go into events and display requests into shown; flow and switcher are the same
     * instances the fields above use.
     */
    private val presenter = OverviewPresenter({ interactor }, strings, { events += it }, { shown += it }, TrackingAnalytics(analytics), flow, switcher)

    /**
     * Returning Nothing lets each unused getter satisfy its declared type while throwing
     * IllegalStateException.
     */
    private fun unused(): Nothing = error("not used by the overview")

    @After
    fun stop() = f.stop()

    /** Runs the main looper until the shown content passes check. */
    private fun awaitContent(check: (List<DiffableItem>) -> Boolean = { true }): List<DiffableItem> {
        // Gives content 15 seconds of wall-clock time to appear.
        val deadline = System.currentTimeMillis() + 15_000
        // Both the content state and the caller's check must hold; idling runs posted main-thread
        // work, and the sleep gives the background workers time to deliver.
        while (!(presenter.viewSwitcher.state.get() == LoadingState.INSTANCE && check(presenter.items)) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Only the state is asserted, so a check that never passed still returns the shown items
        // and leaves the caller's own assertion to fail.
        assertEquals("content shown", LoadingState.INSTANCE, presenter.viewSwitcher.state.get())
        // Copies the items, so later presenter updates do not change what the test reads.
        return presenter.items.toList()
    }

    /**
     * Reads the first card item's score text in the second overview item; a failed cast or a
     * missing value anywhere along the way gives null instead of throwing, so waits can poll it
     * before the data arrives.
     */
    private fun score(items: List<DiffableItem>) = ((items.getOrNull(1) as? DriverCardViewModel)?.items?.get(0) as? EngagementScoreViewModel)?.score?.value?.score

    @Test
    fun theOverviewShowsTheSelectedContextsScoresAndATapAsksForTheDriver() {
        val items = awaitContent()
        assertEquals("Engagement score", (items[0] as ScoreSectionViewModel).title.get())
        val card = (items[1] as DriverCardViewModel).items
        // 25 matches the NPS row asserted next: 45% promoters less 20% detractors.
        assertEquals("25", score(items))
        assertEquals(listOf("45%", "35%", "20%"), (card[1] as NpsViewModel).let { listOf(it.promotersItem, it.passivesItem, it.detractorsItem) }.map { it.valueLabel.get() })
        // single() also proves exactly one group-info item is shown.
        assertEquals("Priorities set by Lea Holm", items.filterIsInstance<DriverGroupInfoViewModel>().single().title.get())
        val growth = items.filterIsInstance<DriverItemViewModel>().first { it.data.legacyDriver == "growth" }
        growth.onItemClicked()
        // single() proves the click made exactly one display request, carrying the category id and
        // the legacy driver name.
        assertEquals(DisplayElement.DriverElement("cat-growth", "growth", null), shown.single())
    }

    @Test
    fun choosingAContextStoresItAndTheOverviewReloadsForIt() {
        // Waiting for three switcher items makes sure the contexts have loaded before one is
        // picked; the default context scores 25.
        assertEquals("25", score(awaitContent { switcher.items.size == 3 }))
        val team = switcher.items.first { it.item.name == "Mia Jensen's team" }
        // The click handler receives the item's own contextId.
        team.onClick.invoke(team.item.contextId)
        // The wait is for 32 rather than for any content, because the state can already show
        // content while the old items remain.
        assertEquals("32", score(awaitContent { score(it) == "32" }))
        // Reading the selection from the shared repository, with up to 10 seconds to wait, shows
        // the choice was stored as well as shown.
        assertEquals("cx-team", contexts.selectedContext.await(10_000L).contextDomain.contextId.value)
    }
}
