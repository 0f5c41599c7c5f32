package improve.domain

import app.observer.Observable
import improve2.ImproveStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** One driver's resources, read from the stand-in: its course, tutorials and the company's own (job 22). */
@RunWith(RobolectricTestRunner::class)
class DriverResourcesJobTest {
    private val standIn = ImproveStandIn()

    @After
    fun stop() = standIn.stop()

    @Test
    fun driverShowsItsCourseTutorialsAndCompanyResources() {
        val interactor = ImproveDriverInteractor(standIn.worker("driver"), standIn.resources, standIn.companyResources, standIn.contexts,
            standIn.categories, standIn.session, "autonomy", standIn.rights, Observable())

        val response = standIn.await(interactor.get())

        assertEquals(listOf("cs-1"), response.microCourses.map { it.id })
        // The first of its three lessons is completed on the stand-in.
        assertEquals(listOf(33), response.microCourses.map { it.progress })
        assertEquals(listOf("Delegating decisions"), response.otherResources.map { it.title })
        assertEquals("Acme", response.companyResources.name)
        assertEquals(listOf("Flexible work policy"), response.companyResources.resources.map { it.title })
    }
}
