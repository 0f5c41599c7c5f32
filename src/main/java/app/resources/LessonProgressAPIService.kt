/*
 * Sends a lesson's progress on a Launcher worker. It gets the bearer token, wraps course, lesson,
 * slide number and completed flag in a JSON:API document with a null id, and issues the request
 * with empty query parameters and the JSON:API media type.
 */
package app.resources

import app.api.ApiErrorHandler
import app.api.ApiProvider
import app.api.BaseRepository
import app.token.TokenProvider
import com.github.jasminb.jsonapi.JSONAPIDocument
import com.jalvevel.network.improve.course.LessonProgressResource
import improve.course.LessonProgressUpdateRequest
import improve.course.LessonProgressUpdater
import task.Deferred
import task.Launcher

/** Saves the slide reached in a lesson, and whether it is completed (PATCH /v1/lesson_progress). */
class LessonProgressAPIService(
    apiProvider: ApiProvider,
    private val tokenProvider: TokenProvider,
    private val errorHandler: ApiErrorHandler,
    private val worker: Launcher,
) : BaseRepository(apiProvider), LessonProgressUpdater {

    override fun updateLessonProgress(request: LessonProgressUpdateRequest): Deferred<Unit> = worker.create {
        val token = tokenProvider.bearerToken().await(null)
        val progress = JSONAPIDocument(LessonProgressResource(null, request.courseId, request.lessonId, request.slideNumber, request.completed))
        // Only success is checked: the body is not read, and the Deferred yields Unit.
        errorHandler.executeForSuccess { api.updateLessonProgress(emptyMap(), token, "application/vnd.api+json", progress).execute() }
    }
}
