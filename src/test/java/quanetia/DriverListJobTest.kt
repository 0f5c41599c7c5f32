package quanetia

import app.comment2.SessionProvider
import app.common.ContextId
import app.dialog.StringResolver
import app.engagement.EngagementDriversRequest
import app.improve.driver2.QuaneTiaInteractor
import improve2.ImproveStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ui.status.StatusListItem

/** The list of all drivers to improve (job 22): every driver of every group, by name, without engagement or sub drivers. */
@RunWith(RobolectricTestRunner::class)
class DriverListJobTest {
    private val standIn = ImproveStandIn()

    @After
    fun stop() = standIn.stop()

    @Test
    fun listShowsEveryDriverByName() {
        val resources = RuntimeEnvironment.getApplication().resources
        val strings = object : StringResolver {
            override fun getString(i10: Int, vararg objArr: Any?) = resources.getString(i10, *objArr)
            override fun getQuantityString(i10: Int, i11: Int, vararg objArr: Any?) = resources.getQuantityString(i10, i11, *objArr)
        }
        val interactor = QuaneTiaInteractor(standIn.worker("drivers"), standIn.drivers, SessionProvider { EngagementDriversRequest(ContextId("cx-acme"), false) })
        val presenter = QuaneTiaPresenter({ interactor }, strings, { })

        val end = System.currentTimeMillis() + 10_000
        while (presenter.items.isEmpty() && System.currentTimeMillis() < end) {
            standIn.idleMain()
            Thread.sleep(10)
        }

        assertEquals(listOf("Autonomy", "Growth", "Workload"), presenter.items.map { (it as StatusListItem).data.driverName })
        assertEquals(listOf("autonomy", "growth", "workload"), presenter.items.map { (it as StatusListItem).data.legacyDriver })
    }
}
