package data.session.api

import app.api.StandInFixture
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rights.Feature
import rights.Right

/** GET /v1/session through the app's session service; its rights decide the features. */
@RunWith(RobolectricTestRunner::class)
class SessionAPIServiceTest {
    private val f = StandInFixture()

    @After
    fun stop() = f.stop()

    private fun session(email: String) = SessionApiWorkerDispatcher(
        SessionAPIService(f.api, f.tokenOf(email), f.errorHandler), f.worker("SessionApiWorkerDispatcher")
    ).fetch().await(10_000L).sessionData

    @Test
    fun sessionCarriesCompanyEmployeeBrasarioAndTheRightsThatGrantFeatures() {
        val manager = session("manager@acme.example")
        assertEquals("Acme" to 101, manager.company.name to manager.company.companyId)
        assertEquals("em-mia", manager.employee.id)
        assertEquals("ac-manager" to "co-acme", manager.brasario.accountId to manager.brasario.companyId)
        val managerRights = manager.rights.map(::Right)
        assertTrue(Feature.ScoreFeature.ManagerScoreRead.INSTANCE.hasRights(managerRights))
        assertTrue(Feature.CommentReadFeature.CommentAcknowledge.INSTANCE.hasRights(managerRights))

        val employeeRights = session("employee@acme.example").rights.map(::Right)
        assertFalse(Feature.ScoreFeature.ManagerScoreRead.INSTANCE.hasRights(employeeRights))
        assertTrue(Feature.ScoreFeature.EmployeeDashboardAccess.INSTANCE.hasRights(employeeRights))
    }
}
