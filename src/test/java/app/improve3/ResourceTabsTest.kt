/*
 * Sorts four micro courses with ResourceComparator and then ResourceOrder, builds the tab's items
 * with TabsBuilder, and checks the card order, action labels and both display flags. Strings
 * resolve through the Robolectric application's resources, so the labels are the app's own texts.
 * The analytics object ignores every event.
 */
package app.improve3

import app.analytics.Analytics
import app.dialog.StringResolver
import app.resources3.ResourceCardItem
import improve3.ResourceType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import resource.ImproveResource
import resource.ResourceComparator
import resource.ResourceOrder
import tracking.TrackingEvent

/** Courses in a resources tab are grouped by progress: in progress, then not started, then completed. */
@RunWith(RobolectricTestRunner::class)
class ResourceTabsTest {
    private val strings = object : StringResolver {
        val resources = RuntimeEnvironment.getApplication().resources
        override fun getString(i10: Int, vararg objArr: Any?) = resources.getString(i10, *objArr)
        override fun getQuantityString(i10: Int, i11: Int, vararg objArr: Any?) = resources.getQuantityString(i10, i11, *objArr)
    }
    private val analytics = object : Analytics {
        override fun track(event: TrackingEvent) {}
        override fun identify(userId: String, accountId: String) {}
        override fun flush() {}
        override fun reset() {}
    }

    /**
     * The id is passed twice, and only the id and progress differ between courses.
     */
    private fun course(id: String, progress: Int) =
        ImproveResource(id, ResourceType.MICRO_COURSE, id, Pair("3", "30"), "", progress, "#000000", "autonomy", "Autonomy", null)

    @Test
    fun coursesAreOrderedAndHeadedByProgress() {
        // sortedWith is stable, so the second sort keeps the first sort's order among courses that
        // ResourceOrder ranks equal.
        val sorted = listOf(course("done", 100), course("b", 0), course("started", 40), course("a", 0))
            .sortedWith(ResourceComparator()).sortedWith(ResourceOrder)

        // Every adapter item is cast to ResourceCardItem, so any other item type fails the test.
        val cards = TabsBuilder("All", sorted, null, strings, { }, { }, analytics).adapterItems.map { it as ResourceCardItem }

        assertEquals(listOf("started", "a", "b", "done"), cards.map { it.data.id })
        // The second not-started course has no action label.
        assertEquals(listOf("Continue", "All lessons", null, "Completed"), cards.map { it.actionLabel })
        // The last card of each group closes it; a new group below the first is set apart.
        assertEquals(listOf(true, false, true, true), cards.map { it.showProgress })
        assertEquals(listOf(false, true, false, true), cards.map { it.highlighted })
    }
}
