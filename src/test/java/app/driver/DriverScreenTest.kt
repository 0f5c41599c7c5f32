/*
 * Builds the app's driver interactors on a new DriverStandIn for each test. For the growth
 * category it checks what the driver screen loads: the category name, the improve tab, the
 * priority classification, the eNPS score and who set the priority. It then checks that
 * GarriRixInteractor allows managing priorities and returns only comment cm-2, and that a
 * subdriver category reports its parent driver's name.
 */
package app.driver

import app.comment2.CommentsStandIn.await
import app.comment2.CommentsStandIn.named
import app.engagement.DriverCategory
import app.filter.Category
import garririx.GarriRixInteractor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The driver screen's data for manager@acme.example in cx-acme, through the app's interactors. */
@RunWith(RobolectricTestRunner::class)
class DriverScreenTest {
    private lateinit var app: DriverStandIn

    @Before
    fun setUp() {
        // A fresh instance per test, stopped in tearDown, so no server state carries over between
        // tests.
        app = DriverStandIn()
    }

    @After
    fun tearDown() = app.stop()

    @Test
    fun showsTheDriversScoreDetailsPriorityAndOnlyItsComments() {
        val screen = await(app.driverScreen("cat-growth").get())
        assertEquals("Growth", screen.category.name)
        assertTrue(screen.improveTabEnabled)
        assertEquals(DriverCategory.PRIORITY, screen.engagementDriver.classification)
        // Acme scores by eNPS: growth has 20% promoters and 40% detractors.
        assertEquals("-20", screen.engagementDriver.score.value.score)
        assertEquals("Lea", screen.engagementDriver.setByEmployee.firstName)

        val insights = await(GarriRixInteractor(named("GarriRixInteractor"), app.comments.contexts, app.session, app.rights, app.categories, app.finder(),
            app.drivers, app.comments.repository, "cat-growth", null, 0x200).get())
        assertTrue(insights.isManagePrioritiesAllowed)
        assertEquals(listOf("cm-2"), insights.comments.map { it.commentId.value })

        val subdriver = await(app.driverScreen("cat-learning").get())
        assertEquals("Growth", (subdriver.category as Category.SubDriverCategory).driverName)
    }
}
