package improve2

import app.filter.Category
import app.filter.CategoryId
import app.format.Timestamp
import improve3.LessonProgressState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** How a course's and its lessons' progress come from the slides reached. */
class ImproveResourceMappersTest {
    private val autonomy = listOf<Category>(Category.DriverCategory("Autonomy", CategoryId("cat-autonomy"), "autonomy", "", false))

    private fun lesson(id: String, slide: Int, completed: Boolean) = Lesson(id, id, 10, 4, completed, slide, "", emptyList(), emptyList())

    private fun course(vararg lessons: Lesson, driver: String = "autonomy") =
        ImproveResourceMappers.toCourseDomain(Course("cs", "Course", "", driver, 30, "", "#000000", Timestamp(0L), lessons.toList()), autonomy)

    @Test
    fun lessonProgressIsTheSlideOverTheLengthAndOneOnceCompleted() {
        val course = course(lesson("a", 4, true), lesson("b", 1, false), lesson("c", 0, false))!!

        assertEquals(listOf(1.0, 0.25, 0.0), course.lessons.map { it.progress })
        assertEquals(1.25 / 3, course.progress, 1e-9)
        assertEquals(LessonProgressState.IN_PROGRESS, course.state)
        // The started lesson, not the first one left undone, is where the course resumes.
        assertEquals(2, course.startedButIncompleteLessonNumber)
    }

    @Test
    fun stateFollowsTheLessons() {
        assertEquals(LessonProgressState.NOT_STARTED, course(lesson("a", 0, false))!!.state)
        assertEquals(LessonProgressState.COMPLETED, course(lesson("a", 2, true), lesson("b", 0, true))!!.state)
        // A completed first lesson with the next not started resumes at the next.
        assertEquals(2, course(lesson("a", 4, true), lesson("b", 0, false))!!.startedButIncompleteLessonNumber)
        assertNull(course(lesson("a", 0, false), driver = "unknown"))
    }
}
