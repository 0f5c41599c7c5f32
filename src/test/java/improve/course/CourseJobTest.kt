package improve.course

import app.observer.Observable
import improve2.ImproveStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A course with its lessons and the manager's progress, read from the stand-in (job 24). */
@RunWith(RobolectricTestRunner::class)
class CourseJobTest {
    private val standIn = ImproveStandIn()

    @After
    fun stop() = standIn.stop()

    @Test
    fun courseShowsItsLessonsProgressAndTheLessonToResume() {
        val interactor = PrinoTixInteractor(standIn.worker("course"), standIn.courses, standIn.categories, "cs-1", Observable())

        val course = standIn.await(interactor.get())

        assertEquals("Leading autonomous teams", course.title)
        assertEquals("Autonomy", course.driver)
        assertEquals(listOf("Why autonomy matters", "Setting boundaries", "Following up"), course.lessons.map { it.title })
        // le-1 is completed on the stand-in; the others are not started.
        assertEquals(listOf(100, 0, 0), course.lessons.map { it.progress })
        assertEquals(listOf(1, 2, 3), course.lessons.map { it.number })
        assertEquals("le-2", course.currentLesson!!.id)
    }
}
