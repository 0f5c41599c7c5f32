/*
 * Verifies two things for each user. First, a session fetched through SessionRepository reports
 * the user to analytics. Second, AccessRightsEntity, combining that session with
 * ContextsRepository, grants score features by the user's role. Each rightsOf call builds a fresh
 * pair of repositories on one user's token, so the two users never share cached state. The
 * employee dashboard switch is turned on before each test and off after the fixture stops.
 */
package data.session.api

import app.analytics.Analytics
import app.api.StandInFixture
import app.cache.Cache
import app.cache.CacheConfig
import app.cache.MemoryStorage
import app.contextsapi.ContextsApi
import app.contextsapi.ContextsApiWorkerDispatcher
import app.observer.ObservableWorkerDispatcher
import com.jalvevel.data.session.SessionRepository
import data.contexts.ContextsRepository
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rights.AccessRightsEntity
import rights.Feature
import tracking.TrackingEvent

/**
 * GET /v1/session through SessionRepository: company, employee and Brasario ids, and the rights
 * that AccessRightsEntity decides features by, for the session and for the selected context.
 */
@RunWith(RobolectricTestRunner::class)
class SessionAPIServiceTest {
    private val f = StandInFixture()
    /**
     * Collects every (userId, accountId) pair passed to identify; the other analytics calls do
     * nothing.
     */
    private val identified = mutableListOf<Pair<String, String>>()
    private val analytics = object : Analytics {
        override fun track(event: TrackingEvent) {}
        override fun identify(userId: String, accountId: String) { identified += userId to accountId }
        override fun flush() {}
        override fun reset() {}
    }

    @Before
    fun dashboardOn() = app.api.employeeDashboard(true)

    @After
    fun stop() {
        f.stop()
        app.api.employeeDashboard(false)
    }

    /**
     * The session is awaited here, before the rights object exists, so the identify call has
     * happened by the time rightsOf returns.
     */
    private fun rightsOf(email: String): AccessRightsEntity {
        val token = f.tokenOf(email)
        val sessions = SessionRepository(
            f.worker("SessionRepository"),
            SessionApiWorkerDispatcher(SessionAPIService(f.api, token, f.errorHandler), f.worker("SessionApiWorkerDispatcher")),
            analytics, null, 8
        )
        val contexts = ContextsRepository(
            f.worker("ContextsRepository"), MemoryStorage(), Cache(CacheConfig(600_000), null, 2),
            ContextsApiWorkerDispatcher(ContextsApi(f.api, token, f.errorHandler), f.worker("ContextsSource")),
            ObservableWorkerDispatcher(f.worker("observers"), null, 2)
        )
        val session = sessions.session.await(10_000L)
        // A second read must give an equal session, so reading session again does not produce a
        // different one.
        assertEquals(session, sessions.session.await(10_000L))
        return AccessRightsEntity(contexts, sessions, f.worker("AccessRightsEntity"))
    }

    @Test
    fun sessionRightsAndContextRightsDecideTheFeatures() {
        val manager = rightsOf("manager@acme.example")
        // Exactly one identify call so far, carrying the manager's account id and company id, in
        // that order.
        assertEquals(listOf("ac-manager" to "co-acme"), identified)
        assertEquals(true, manager.hasSessionRights(Feature.ScoreFeature.ManagerScoreRead.INSTANCE).await(10_000L))
        assertEquals(true, manager.hasContextRights(Feature.ScoreFeature.ManagerScoreRead.INSTANCE).await(10_000L))
        // The dashboard switch is on, yet the manager lacks EmployeeDashboardAccess in the
        // session. The employee below has it but lacks ManagerScoreRead. So the answer follows
        // each session's rights, not the switch alone.
        assertEquals(false, manager.hasSessionRights(Feature.ScoreFeature.EmployeeDashboardAccess.INSTANCE).await(10_000L))

        val employee = rightsOf("employee@acme.example")
        assertEquals(false, employee.hasSessionRights(Feature.ScoreFeature.ManagerScoreRead.INSTANCE).await(10_000L))
        assertEquals(true, employee.hasSessionRights(Feature.ScoreFeature.EmployeeDashboardAccess.INSTANCE).await(10_000L))
    }
}
