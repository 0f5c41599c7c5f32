/*
 * Reads one context's main score overview and one driver's score through the app's services, with
 * the fixture's error handler. It then checks how the mappers turn resources into a participation
 * summary and a classification group. The token belongs to a seeded account and comes from the
 * server's store.
 */
package app.category.score

import app.api.StandInFixture
import app.engagement.ClassificationSource
import app.engagement.drivers.CategoryScoreRequest
import app.engagement.drivers.DriverMapperKt
import com.jalvevel.data.overview.ScoreOverviewKt
import com.jalvevel.network.score.CategoryScoreResource
import com.jalvevel.network.score.CategoryScoreResourceMapper
import com.jalvevel.network.session.EmployeeResource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The scores endpoints read through the app's services, against the stand-in as manager@acme.example. */
@RunWith(RobolectricTestRunner::class)
class CategoryScoreServicesTest {
    private val f = StandInFixture()
    /**
     * This initializer must come after the fixture's, because the store that hands out the token
     * exists only once the fixture has started the server.
     */
    private val token = f.tokenOf("manager@acme.example")

    @After
    fun stop() = f.stop()

    @Test
    fun theMainScoreCarriesItsSubdriversAndParticipationAndADriverItsPriority() {
        // engagementOverview gives back a deferred, and the test waits up to 10_000 for it.
        val overview = CategoryScoreMainAPIService(f.api, token, f.errorHandler, f.worker("MainScores")).engagementOverview("cx-acme").await(10_000L)
        assertEquals("cat-engagement", overview.id)
        assertEquals(listOf("Loyalty", "Satisfaction"), overview.data!!.subdrivers!!.map { it.category!!.name })
        // buildParticipationSummary turns the counts into strings: 142 answers out of 165 invited
        // are shown as 86%.
        val participation = ScoreOverviewKt.buildParticipationSummary(overview.participation!!, overview.data)
        assertEquals(listOf("86%", "142", "165"), listOf(participation.participation, participation.ratio.amount, participation.ratio.total))
        assertEquals(7.5, overview.previousPeriod!!.scores.mean!!, 1e-9)

        val growth = CategoryScoreAPIService(f.api, token, f.errorHandler, f.worker("Scores")).categoryScore(CategoryScoreRequest("cx-acme", "cat-growth")).await(10_000L)
        // A priority that the server's data ties to an employee maps to PRIORITY.
        assertEquals(ClassificationSource.PRIORITY, DriverMapperKt.getScoreType(growth))
        assertEquals("Lea", growth.employee.firstName)
        assertEquals(listOf("Learning"), growth.scores.subdrivers!!.map { it.category!!.name })
        assertEquals(listOf("Growth dropped: fewer people see a path to advance."), growth.tags)
    }

    @Test
    fun classificationAndStatusDecideTheDriversGroup() {
        val lea = EmployeeResource("em-lea", "Lea", "Holm", "Lea Holm", null)
        // Builds a bare resource that has only classification, status and the setting employee
        // filled in, maps it with an empty second list, and returns its group.
        fun type(classification: String?, status: String? = null, by: EmployeeResource? = null) = DriverMapperKt.getScoreType(
            CategoryScoreResourceMapper.toCategoryScore(CategoryScoreResource("s", null, classification, status, null, null, null, null, by, null, null), emptyList()))
        // A priority with an employee is PRIORITY, and suggested_priority on its own is
        // SUGGESTED_PRIORITY.
        assertEquals(ClassificationSource.PRIORITY, type("priority", by = lea))
        assertEquals(ClassificationSource.SUGGESTED_PRIORITY, type("suggested_priority"))
        // The rejected status outweighs the priority classification, so the driver falls back to
        // OTHER.
        assertEquals(ClassificationSource.OTHER, type("priority", "rejected", lea))
        assertEquals(ClassificationSource.STRENGTH, type("strength"))
        assertEquals(ClassificationSource.OTHER, type("other"))
    }
}
