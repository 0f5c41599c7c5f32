/*
 * Picks a context's featured course on a Launcher worker. The course list for a context id is
 * stored in the PageCache after the first download. Each call maps the courses in list order
 * against the request's categories and returns the first one that maps, so earlier courses win.
 * resetState empties the cache on the worker.
 */
package app.resources

import app.api.ApiErrorHandler
import app.api.ApiProvider
import app.api.BaseRepository
import app.common.ContextId
import app.course.FeaturedCourseAction
import app.course.FeaturedCourseGetRequest
import app.course.FeaturedCourseRepository
import app.token.TokenProvider
import cache.PageCache
import com.jalvevel.network.JsonAPIFieldsQueryParameter
import com.jalvevel.network.improve.CourseMappingKt
import improve2.Course
import improve2.ImproveResourceMappers
import improve3.PrinoTixDomain
import task.Deferred
import task.Launcher

/**
 * The featured course of a context (GET /v1/improve/contexts/{ctx}/v2/featured): the first one
 * under a known category. The list is kept until resetState; FeaturedCourseAction when there is
 * none.
 */
class FeaturedCourseAPIService(
    apiProvider: ApiProvider,
    private val tokenProvider: TokenProvider,
    private val errorHandler: ApiErrorHandler,
    private val worker: Launcher,
    private val cache: PageCache<ContextId, List<Course>>,
) : BaseRepository(apiProvider), FeaturedCourseRepository {

    override fun fetchFeaturedCourse(featuredCourseGetRequest: FeaturedCourseGetRequest): Deferred<PrinoTixDomain> = worker.create {
        val contextId = featuredCourseGetRequest.contextId
        // Only a null from the cache counts as a miss, so a stored empty list is a hit and
        // triggers no new request.
        val courses = cache.get(contextId) ?: fetch(contextId).also { cache.put(contextId, it) }
        // Example: with courses [A, B, C], where A has no matching category and B has one, B's
        // domain is returned and C is never mapped.
        courses.firstNotNullOfOrNull { ImproveResourceMappers.toCourseDomain(it, featuredCourseGetRequest.categories) } ?: throw FeaturedCourseAction()
    }

    private fun fetch(contextId: ContextId): List<Course> {
        val token = tokenProvider.bearerToken().await(null)
        val query = mapOf(JsonAPIFieldsQueryParameter.courseFields, "include" to "lessons")
        // Each resource in the document goes through the same mapper used for single courses,
        // keeping the server's order.
        return errorHandler.executeForDocument { api.getFeaturedCourses(contextId.value, query, token).execute() }.safeData.map { CourseMappingKt.toCourse(it) }
    }

    override fun resetState() = worker.execute { cache.clear() }
}
