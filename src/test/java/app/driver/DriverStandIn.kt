/*
 * Wires the session, access-rights, categories and engagement-driver repositories on top of a
 * CommentsStandIn, sharing its API provider, tokens, error handler and contexts. It exposes
 * factories for the interactors of the driver screen and the priority dialogs. Each service and
 * repository gets its own named worker. Analytics is a no-op implementation and the caches are
 * in-memory MemoryStorage instances, so each new instance starts with empty caches. priority()
 * reads the server's priorities rows directly to show what a dialog stored, and stop() stops the
 * shared server.
 */
package app.driver

import app.analytics.Analytics
import app.categories.CategoryAPIService
import app.categories.CategoryAPIServiceWorkerDispatcher
import app.category.score.CategoryScoreAPIService
import app.category.score.CategoryScoreGroupAPIService
import app.comment2.CommentsStandIn
import app.comment2.CommentsStandIn.named
import app.driver.source.DriverGetRequestFactory
import app.driver.source.DriverRequestFactory
import app.engagement.drivers.EngagementDriversRepository
import app.network.priorities.PriorityApiService
import app.observer.ObservableWorkerDispatcher
import app.cache.MemoryStorage
import com.jalvevel.data.session.SessionRepository
import data.session.api.SessionAPIService
import data.session.api.SessionApiWorkerDispatcher
import dialog.managedriver.ManageDriverInteractor
import filters.CategoriesDispatcher
import filters.CategoriesRepositoryImpl
import rights.AccessRightsEntity
import tracking.TrackingEvent

/**
 * The driver screens' data as the app's component wires it, on the comments stand-in (the server
 * on 127.0.0.1:8080, manager@acme.example in cx-acme, where this manager has priority:admin).
 */
class DriverStandIn(val comments: CommentsStandIn = CommentsStandIn("manager@acme.example", "cx-acme")) {
    /**
     * A getter, so it returns whatever server the comments object holds at the time of each read.
     */
    val server get() = comments.server
    private val api = comments.apiProvider
    private val tokens = comments.tokens
    private val errors = comments.errorHandler
    private val analytics = object : Analytics {
        override fun track(event: TrackingEvent) {}
        override fun identify(userId: String, accountId: String) {}
        override fun setScreen(screen: String) {}
        override fun flush() {}
        override fun reset() {}
    }

    val session = SessionRepository(named("SessionRepository"), SessionApiWorkerDispatcher(SessionAPIService(api, tokens, errors), named("SessionApi")), analytics, null, 0)
    val rights = AccessRightsEntity(comments.contexts, session, named("AccessRights"))
    val categories = CategoriesDispatcher(CategoriesRepositoryImpl(CategoryAPIServiceWorkerDispatcher(CategoryAPIService(api, tokens, errors), named("CategoryApi")),
        MemoryStorage()), named("Categories"))
    /**
     * Group scores, scores and priorities each use their own service and worker, and the two
     * MemoryStorage instances are separate caches.
     */
    val drivers = EngagementDriversRepository(named("EngagementDriversRepository"), CategoryScoreGroupAPIService(api, tokens, errors, named("GroupScores")),
        MemoryStorage(), CategoryScoreAPIService(api, tokens, errors, named("Scores")), MemoryStorage(), PriorityApiService(api, tokens, errors, named("Priorities")),
        ObservableWorkerDispatcher(named("observers"), null, 2))

    /**
     * Builds a new DriverGetRequestFactory on each call, over the shared contexts and session.
     */
    fun finder() = DriverGetRequestFactory(comments.contexts, session)

    /** The interactor of the priority dialogs, as DriverFactory makes it. */
    fun manage(categoryId: String, legacyDriver: String, legacySubdriver: String?) = ManageDriverInteractor(named("ManageDriverInteractor"), finder(), drivers,
        DriverRequestFactory(comments.contexts, categories, session), drivers, legacyDriver, legacySubdriver, categoryId)

    /** The driver screen's interactor, as SelectionPresenterFactory makes it. */
    fun driverScreen(categoryId: String) = DriverInteractor(named("DriverInteractor"), rights, categories, drivers, finder(), categoryId, null, 0x40)

    /** The stored priority status of a driver in a context, or null. */
    fun priority(context: String, driver: String): String? = server.store().rows("priorities")
        .firstOrNull { it.path("context").asText() == context && it.path("driver").asText() == driver }?.path("status")?.asText()

    /**
     * Stops the server of the comments object this instance was built on.
     */
    fun stop() = server.stop()
}
