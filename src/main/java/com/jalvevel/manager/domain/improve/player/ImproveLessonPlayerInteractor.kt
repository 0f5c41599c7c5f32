/*
 * Builds the data for a web lesson player and runs each piece of work through the worker Launcher.
 * It looks up the lesson inside its course and reports the player URL. It encodes slide and
 * APP_READY messages as JSON strings for the page. It can also clear the course, featured and
 * improve repository state, either notifying observers or writing fresh lesson progress. The
 * course and lesson ids fixed at construction pick the lesson for every call.
 */
package com.jalvevel.manager.domain.improve.player

import app.contexts.LevelType
import app.contexts.SelectedContextRepository
import contracts.LookupBase
import contracts.LookupProvider
import improve.course.CourseGetRequest
import improve.course.CourseRepository
import improve.course.LessonProgressUpdateRequest
import improve.course.LessonProgressUpdater
import app.course.FeaturedCourseRepository
import app.filter.CategoriesSource
import improve3.ImproveLessonDomain
import improve3.ImproveRepository
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import login.AuthenticationRepository
import app.observer.ObserverRegistry
import session.SessionSource
import task.Deferred
import task.Launcher

class ImproveLessonPlayerInteractor(
    private val worker: Launcher,
    private val courseId: String,
    private val lessonId: String,
    private val lessonProgressRepository: LessonProgressUpdater,
    private val courseResourceRepository: CourseRepository,
    private val featuredCourseRepository: FeaturedCourseRepository,
    private val resourcesRepository: ImproveRepository,
    private val categoriesRepositoryWorkerDispatcher: CategoriesSource,
    private val sessionRepository: SessionSource,
    private val contextRepository: SelectedContextRepository,
    private val authenticationRepository: AuthenticationRepository,
    private val baseURLRepository: LookupProvider,
    private val improveLessonProgressChangedObservable: ObserverRegistry<Unit>
) : PlayerService {
    // Default values such as the event type are always written to the player messages.
    private val json = Json { encodeDefaults = true }

    /**
     * Encodes to {"type":"PREV_SLIDE"}; the page reads only the type field.
     */
    val previousSlideEvent =
        SlideEvent("PREV_SLIDE")
    val nextSlideEvent =
        SlideEvent("NEXT_SLIDE")

    /**
     * Runs findLesson on the worker, so a missing lesson shows up as the Deferred's failure.
     */
    override fun getLesson(): Deferred<ImproveLessonDomain> = worker.create { findLesson() }

    /**
     * Clears the three repositories before posting, so observers that reload on the Unit signal
     * fetch again instead of reading the old state.
     */
    override fun refreshLesson() =
        worker.execute {
            courseResourceRepository.resetState()
            featuredCourseRepository.resetState()
            resourcesRepository.resetState()
            improveLessonProgressChangedObservable.postValue(Unit)
        }

    override fun createPreviousSlideEvent() = worker.create { json.encodeToString(previousSlideEvent) }
    override fun createNextSlideEvent() = worker.create { json.encodeToString(nextSlideEvent) }
    /**
     * Takes the player URL from the lookup keyed by this course and lesson, not from
     * getDefaultLookup as the APP_READY apiUrl does.
     */
    override fun createPlayerURL() = worker.create { baseURLRepository.getLookup(courseId, lessonId).await(null) }
    /**
     * Clears the same three repositories, then sends a progress update for this course and lesson
     * with 0 and false, and waits for it; no observer is notified here.
     */
    override fun resetPlayer() = worker.create {
        courseResourceRepository.resetState()
        featuredCourseRepository.resetState()
        resourcesRepository.resetState()
        lessonProgressRepository.updateLessonProgress(
            LessonProgressUpdateRequest(
                courseId,
                lessonId,
                0,
                false
            )
        ).await(null)
    }

    /**
     * Awaits the token, selected context, default lookup and session in turn, then fills the event
     * and encodes it. A missing company feature list becomes an empty list.
     */
    override fun createAppReadyEvent(locale: String, rtl: Boolean, summary: Boolean): Deferred<String> =
        worker.create {
            // tokenId is the signed-in user's token, which the page sends back to the API.
            val tokenId = authenticationRepository.tokenValue().await(null)
            // The context is read once and feeds every ContextAttributes field below.
            val contextDomain = contextRepository.getSelectedContext().await(null).contextDomain

            AppReadyEvent(
                tokenId = tokenId,
                apiUrl = baseURLRepository.getDefaultLookup().await(null),
                features = sessionRepository.getSession().await(null).company.features ?: emptyList(),
                progress = AppReadyEvent.ProgressAttributes(
                    // The lesson is always looked up; in summary mode its slide is replaced by "summary".
                    slideNumber = findLesson().currentSlide.toString().takeUnless { summary } ?: "summary",
                    completed = findLesson().completed
                ),
                context = AppReadyEvent.ContextAttributes(
                    type = "contexts",
                    id = contextDomain.contextId.value,
                    abbreviation = contextDomain.abbreviation.orEmpty(),
                    level = when (contextDomain.levelType) {
                        // Only company and segment get a name; any other level becomes null, which
                        // Json writes out as "level": null.
                        LevelType.company -> "company"
                        LevelType.segment -> "segment"
                        else -> null
                    },
                    rights = contextDomain.rights.map { it.value },
                    name = contextDomain.name,
                    logo = contextDomain.logo,
                    direct = contextDomain.direct
                ),
                settings = AppReadyEvent.SettingsAttributes(
                    locale = locale,
                    rtl = rtl
                )
            ).run {
                // Because encodeDefaults is on, the output includes type "APP_READY", the default
                // rights block and the four hide/prevent settings flags.
                json.encodeToString(this)
            }
        }

    /**
     * Fetches the course, filtered by the current categories, and returns the lesson whose id
     * equals lessonId. For example, with lessons a and b and lessonId c, nothing matches, so the
     * course repository state is cleared and LookupBase is thrown.
     */
    private fun findLesson() = courseResourceRepository.fetchCourse(
                CourseGetRequest(
                    courseId,
                    categoriesRepositoryWorkerDispatcher.get().await(null),
                )
            )
                .await(null)
                .lessons
                .firstOrNull { lesson -> lesson.id == lessonId } ?: run {
                    courseResourceRepository.resetState()
                    throw LookupBase()
                }

    /**
     * Serializable so json.encodeToString can produce the slide messages.
     */
    @kotlinx.serialization.Serializable
    data class SlideEvent(
        val type: String
    )

    /**
     * The defaults here are written because of encodeDefaults; callers in this class never
     * override type or rights.
     */
    @kotlinx.serialization.Serializable
    data class AppReadyEvent(
        val type: String = "APP_READY",
        val tokenId: String,
        val apiUrl: String,
        val rights: RightsAttributes = RightsAttributes(),
        val features: List<String>,
        val progress: ProgressAttributes,
        val context: ContextAttributes,
        val settings: SettingsAttributes
    ) {
        /**
         * Always encoded as hasActionsAdminRights false, since this class never passes a value.
         */
        @kotlinx.serialization.Serializable
        data class RightsAttributes(
            val hasActionsAdminRights: Boolean = false,
        )

        @kotlinx.serialization.Serializable
        data class ProgressAttributes(
            val slideNumber: String,
            val completed: Boolean,
        )

        /**
         * The type default matches the "contexts" value the interactor also passes explicitly.
         */
        @kotlinx.serialization.Serializable
        data class ContextAttributes(
            val type: String = "contexts",
            val id: String,
            val abbreviation: String,
            val level: String?,
            val rights: List<String>,
            val name: String,
            val logo: String?,
            val direct: Boolean?,
        )

        /**
         * The four hide/prevent flags stay true; only locale and rtl come from the caller.
         */
        @kotlinx.serialization.Serializable
        data class SettingsAttributes(
            val hideNavigationButtons: Boolean = true,
            val hideTopBar: Boolean = true,
            val hideSuggestedActions: Boolean = true,
            val preventInteractiveNavigation: Boolean = true,
            val locale: String,
            val rtl: Boolean,
        )
    }
}
