/*
 * Builds ImproveInteractor from ImproveStandIn's repositories, plus a featured-course service and
 * state repository of its own. It then checks the assembled tab: the featured course, the lesson
 * to resume, the priority driver's resources and the resource types on offer.
 */
package improve3

import app.common.ContextId
import app.comment2.SessionProvider
import app.engagement.EngagementDriversRequest
import app.observer.Observable
import app.resources.FeaturedCourseAPIService
import improve2.ImproveStandIn
import improve2.ImproveStateRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Improve tab from the stand-in: featured course, courses to resume, resources per priority driver (job 21). */
@RunWith(RobolectricTestRunner::class)
class ImproveTabJobTest {
    private val standIn = ImproveStandIn()

    @After
    fun stop() = standIn.stop()

    @Test
    fun tabShowsTheFeaturedCourseCoursesToResumeAndThePriorityDriversResources() {
        val featured = FeaturedCourseAPIService(standIn.api, standIn.token, standIn.errors, standIn.worker("featured"), standIn.cache())
        // The session provider always asks for the first context's drivers, and standIn.drivers
        // returns Growth as the only priority, which fixes the priority sections below.
        val interactor = ImproveInteractor(standIn.worker("improve"), ImproveStateRepository(standIn.worker("state"), standIn.cache()), standIn.resources,
            standIn.contexts, featured, standIn.companyResources, standIn.courses, standIn.categories, standIn.drivers,
            SessionProvider { EngagementDriversRequest(ContextId("cx-acme"), false) }, standIn.rights, Observable(), Observable())

        val tab = standIn.await(interactor.get())

        assertEquals("Leading autonomous teams", tab.featuredCourse.course.title)
        // Its driver, autonomy, is not a priority.
        assertNull(tab.featuredCourse.priorityDriverName)
        // cs-1 is under way (its first lesson is done): it resumes at lesson 2.
        assertEquals(listOf("cs-1" to "le-2"), tab.incompleteLessons.map { it.id to it.lessonId })
        // One entry per priority driver, so only Growth appears, with its course and tutorial.
        assertEquals(listOf("Growth"), tab.priorityResources.map { it.driver })
        assertEquals(listOf("cs-2", "tu-2"), tab.priorityResources[0].resources.map { it.id })
        // A priority driver with resources is present, so the section for having no priority is
        // left null.
        assertNull(tab.noPriorityResources)
        assertEquals(listOf(ResourceType.MICRO_COURSE, ResourceType.ARTICLE, ResourceType.VIDEO), tab.availableResourceTypes)
    }
}
