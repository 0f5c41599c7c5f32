/*
 * Loads one course on a Launcher worker and maps it to the domain model. fetchCourse looks the id
 * up in the PageCache and calls the API only on a miss. It stores the mapped Course and then maps
 * it against the request's categories. resetState clears the cache, also on the worker.
 */
package app.resources

import app.api.ApiErrorHandler
import app.api.ApiProvider
import app.api.BaseRepository
import app.token.TokenProvider
import cache.PageCache
import com.jalvevel.network.JsonAPIFieldsQueryParameter
import com.jalvevel.network.improve.CourseMappingKt
import improve.course.CourseException
import improve.course.CourseGetRequest
import improve.course.CourseRepository
import improve2.Course
import improve2.ImproveResourceMappers
import improve3.PrinoTixDomain
import task.Deferred
import task.Launcher

/**
 * A course with its lessons and the signed-in user's progress (GET /v1/courses/{id}), kept until
 * resetState. Fails with CourseException when no category matches the course's driver.
 */
class CourseAPIService(
    apiProvider: ApiProvider,
    private val tokenProvider: TokenProvider,
    private val errorHandler: ApiErrorHandler,
    private val worker: Launcher,
    private val cache: PageCache<String, Course>,
) : BaseRepository(apiProvider), CourseRepository {

    override fun fetchCourse(request: CourseGetRequest): Deferred<PrinoTixDomain> = worker.create {
        // The cache holds the raw Course, not the domain result, so a later request with other
        // categories reuses the download but is mapped afresh.
        val course = cache.get(request.courseId) ?: fetch(request.courseId).also { cache.put(request.courseId, it) }
        ImproveResourceMappers.toCourseDomain(course, request.categories) ?: throw CourseException()
    }

    private fun fetch(courseId: String): Course {
        // Nothing here catches a failure of the token lookup or the request, so either one ends
        // the task before anything is put in the cache.
        val token = tokenProvider.bearerToken().await(null)
        // Asks for the course fields and includes the lessons relationship, so the lessons arrive
        // in the same response.
        val query = mapOf(JsonAPIFieldsQueryParameter.courseFields, "include" to "lessons")
        return CourseMappingKt.toCourse(errorHandler.executeForDocument { api.getCourse(courseId, query, token).execute() }.safeData)
    }

    override fun resetState() = worker.execute { cache.clear() }
}
