/*
 * Builds the driver comments tabs for one driver at a time through DriverStandIn, then loads the
 * shared comment tabs to check that their list follows the driver the tabs were last built for.
 * The build result also reports the driver's classification, whether priorities may be managed,
 * and the filter tabs that apply: all and sensitive, without the new tab.
 */
package app.comments.driver

import app.comment2.CommentsFilterType
import app.comment2.CommentsStandIn.await
import app.comment2.CommentsStandIn.named
import app.driver.DriverStandIn
import app.engagement.DriverCategory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A driver's comments for manager@acme.example in cx-acme, through the app's interactors. */
@RunWith(RobolectricTestRunner::class)
class DriverCommentsTest {
    private lateinit var app: DriverStandIn

    @Before
    fun setUp() {
        app = DriverStandIn()
    }

    @After
    fun tearDown() = app.stop()

    /**
     * Each call makes a fresh tabs interactor over DriverStandIn's rights, categories, selected
     * filter and drivers.
     */
    private fun tabs() = DriverCommentsTabsConfigInteractor(named("DriverCommentsTabsConfigInteractor"), app.rights, app.categories,
        app.comments.selectedFilter, app.drivers, app.finder(), null, null, 0xC0)

    @Test
    fun listsOnlyThatDriversComments() {
        // Building for a driver sets what the comment tabs below load, so the build is awaited
        // before any loading.
        val built = await(tabs().build(BuildRequest("cat-workload")))
        assertEquals(listOf(CommentsFilterType.ALL.filterConfiguration, CommentsFilterType.SENSITIVE.filterConfiguration), built.filterConfigurations)
        assertEquals(DriverCategory.SUGGESTED_PRIORITY, built.engagementDriver.classification)
        assertTrue(built.isManagePrioritiesAllowed)
        // The ids are sorted because only which comments appear is checked here, not their order.
        assertEquals(listOf("cm-3", "cm-4"), await(app.comments.tab(CommentsFilterType.ALL).loadFirstPage()).comments.map { it.commentId.value }.sorted())
        assertEquals(listOf("cm-4"), await(app.comments.tab(CommentsFilterType.SENSITIVE).loadFirstPage()).comments.map { it.commentId.value })

        // Another driver's screen keeps to its own comments (a driver's list includes its subdrivers').
        await(tabs().build(BuildRequest("cat-autonomy")))
        // The same all tab, loaded after rebuilding for another driver, returns that driver's
        // comments, cm-1 and cm-7.
        assertEquals(listOf("cm-1", "cm-7"), await(app.comments.tab(CommentsFilterType.ALL).loadFirstPage()).comments.map { it.commentId.value }.sorted())
    }
}
