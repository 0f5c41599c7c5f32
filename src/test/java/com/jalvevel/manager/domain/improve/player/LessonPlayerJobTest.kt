/*
 * Wires a LessonPlayerViewModel, an ImproveLessonPlayerInteractor and a WebViewPlayer to the
 * services that ImproveStandIn provides, then drives one lesson through them. Work runs on
 * ImproveStandIn workers and on the main thread, so every step waits through until() before
 * asserting. until() idles the main looper and polls its condition for up to ten seconds. The test
 * takes the page's side itself: it fires the WebViewClient callback and the JavaScript callback,
 * hands the player the messages a page would post, and saves progress over HTTP with what
 * APP_READY carried.
 */
package com.jalvevel.manager.domain.improve.player

import app.baseurl.BaseURLService
import app.dialog.ContentState
import app.dialog.StringResolver
import app.environment.Endpoint
import app.environment.EnvironmentProvider
import app.environment.SelectedEnvironmentData
import app.lesson.BackwardNavigationHandler
import app.lesson.ForwardNavigationHandler
import app.lesson.LessonPlayerViewModel
import app.observer.Observable
import app.resources.FeaturedCourseAPIService
import app.resources.LessonProgressAPIService
import com.fasterxml.jackson.databind.ObjectMapper
import com.jalvevel.manager.ui.improve.player.ProgressViewModel
import com.jalvevel.manager.ui.improve.player.WebViewPlayer
import contracts.LookupProvider
import improve2.ImproveStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The lesson player on a stand-in lesson (job 25): the page's URL, the APP_READY event the page
 * gets, the next and previous slide events, the page's slide reports, and the progress on the
 * server (the page saves it with the token and API address it was given; resetting saves slide 0).
 */
@RunWith(RobolectricTestRunner::class)
class LessonPlayerJobTest {
    private val standIn = ImproveStandIn()

    @After
    fun stop() = standIn.stop()

    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            // check throws IllegalStateException("timed out"), so a stuck step fails the test
            // instead of hanging it.
            check(System.currentTimeMillis() < end) { "timed out" }
            // idleMain runs on every poll, so main-thread work that the condition depends on can
            // advance between checks.
            standIn.idleMain()
            Thread.sleep(10)
        }
    }

    @Test
    fun playerLoadsALessonMovesBetweenSlidesAndTheProgressReachesTheServer() {
        val worker = standIn.worker("player")
        // BaseURLService gets its environment from a worker whose value is always
        // Endpoint.hardcoded with false.
        val urls = BaseURLService(standIn.worker("urls"), EnvironmentProvider { standIn.worker("environment").create { SelectedEnvironmentData(Endpoint.hardcoded, false) } })
        // Only the two lookups are implemented. The string lookups call error(), so any use of
        // them fails the test.
        val baseUrls = object : LookupProvider {
            override fun getDefaultLookup() = urls.baseUrl
            override fun getLookup(str: String, str2: String) = urls.training(str, str2)
            override fun getString(key: String) = error("unused")
            override fun getStringOrDefault(key: String, def: String) = error("unused")
        }
        val api = standIn.api
        // Built for course cs-1 and lesson le-2, the same ids given to the view model. The same
        // standIn.token goes to the interactor and to both API services.
        val interactor = ImproveLessonPlayerInteractor(worker, "cs-1", "le-2", LessonProgressAPIService(api, standIn.token, standIn.errors, standIn.worker("progress")),
            standIn.courses, FeaturedCourseAPIService(api, standIn.token, standIn.errors, standIn.worker("featured"), standIn.cache()), standIn.resources,
            standIn.categories, standIn.session, standIn.contexts, standIn.token, baseUrls, Observable())
        val resources = RuntimeEnvironment.getApplication().resources
        // Forwards StringResolver calls to the application's resources, so the view model's
        // strings resolve as in the app.
        val strings = object : StringResolver {
            override fun getString(i10: Int, vararg objArr: Any?) = resources.getString(i10, *objArr)
            override fun getQuantityString(i10: Int, i11: Int, vararg objArr: Any?) = resources.getQuantityString(i10, i11, *objArr)
        }
        // The factory ignores its two arguments and returns the interactor built above, so the
        // test and the view model drive the same instance.
        val viewModel = LessonPlayerViewModel("le-2", "cs-1", { _, _ -> interactor }, strings, app.zaltenix.PromiseConfig.logger, false)
        val player = WebViewPlayer(RuntimeEnvironment.getApplication())
        player.setViewModel(viewModel)

        // The lesson page and the lesson's place: first of three slides, so only forward is open.
        until { viewModel.currentUrl.get() != null && viewModel.progress.get() != null }
        assertEquals("http://127.0.0.1:8080/course/cs-1/lesson/le-2", viewModel.currentUrl.get())
        assertEquals(ProgressViewModel(0, 3, true, false), viewModel.progress.get())
        // The player is pointed at the URL by hand, and the shadow's lastLoadedUrl confirms that
        // the load was requested with it.
        player.setURL(viewModel.currentUrl.get())
        assertEquals(viewModel.currentUrl.get(), shadowOf(player).lastLoadedUrl)

        // The page starts: player.js goes in, then the page gets APP_READY with the token and API address.
        player.webViewClient.onPageStarted(player, viewModel.currentUrl.get(), null)
        assertTrue(shadowOf(player).lastEvaluatedJavascript.contains("window.postEvent = function"))
        // The evaluation's callback is completed by hand with a null result. The test then waits
        // for the APP_READY content that follows it.
        shadowOf(player).lastEvaluatedJavascriptCallback.onReceiveValue(null)
        until { viewModel.localizedContent.get() != null }
        assertEquals(ContentState.INSTANCE, viewModel.stateHolder.state.get())
        // APP_READY is kept as parsed JSON because its apiUrl and tokenId are reused below to save
        // progress as the page would.
        val ready = ObjectMapper().readTree(viewModel.localizedContent.get())
        assertEquals("APP_READY", ready.path("type").asText())
        assertEquals("0", ready.path("progress").path("slideNumber").asText())
        assertEquals("cx-acme", ready.path("context").path("id").asText())
        // Handing the event back to the player makes it evaluate a postEvent(...) call with that
        // JSON, using the function that player.js defined.
        player.setPostEvent(viewModel.localizedContent.get())
        assertTrue(shadowOf(player).lastEvaluatedJavascript.startsWith("postEvent({\"type\":\"APP_READY\""))

        // Forward and back, as the player's buttons ask; the page reports the slide it shows.
        interactor.createNextSlideEvent().onSuccess { ForwardNavigationHandler(viewModel).invoke(it) }
        until { viewModel.localizedContent.get() == "{\"type\":\"NEXT_SLIDE\"}" }
        // The message has the shape a page would post. CHANGE_SLIDE with slideNumber 1 and neither
        // direction prevented should turn the progress into slide 1 of 3 with both flags false,
        // where slide 0 had the first flag set.
        player.handle("{\"type\":\"CHANGE_SLIDE\",\"data\":{\"slideNumber\":1,\"total\":3,\"preventBackwardNavigation\":false,\"preventForwardNavigation\":false}}")
        until { viewModel.progress.get() == ProgressViewModel(1, 3, false, false) }
        interactor.createPreviousSlideEvent().onSuccess { BackwardNavigationHandler(viewModel).invoke(it) }
        until { viewModel.localizedContent.get() == "{\"type\":\"PREV_SLIDE\"}" }

        // The page saves slide 1 with what APP_READY gave it; the app reads it back after a refresh.
        val progress = """{"data":{"type":"lesson_progress","attributes":{"courseId":"cs-1","lessonId":"le-2","slideNumber":1,"completed":false}}}"""
        // The PATCH carries the apiUrl and bearer token from APP_READY and the JSON:API media
        // type, so the 200 shows that those values work against the server directly.
        val saved = OkHttpClient().newCall(Request.Builder().url(ready.path("apiUrl").asText() + "/lesson_progress")
            .header("Authorization", "Bearer " + ready.path("tokenId").asText())
            .patch(progress.toRequestBody("application/vnd.api+json".toMediaType())).build()).execute()
        assertEquals(200, saved.code)
        interactor.refreshLesson()
        // refreshLesson reloads the lesson, and waiting for currentSlide 1 shows that the saved
        // progress came back.
        until { standIn.await(interactor.lesson).currentSlide == 1 }

        // Restarting the lesson saves slide 0 through the app.
        viewModel.loadLesson(viewModel.currentUrl.get())
        // Polls the server's lessonProgress rows until one for le-2 holds slide 0.
        until { standIn.server.store().rows("lessonProgress").any { it.path("lessonId").asText() == "le-2" && it.path("slideNumber").asInt() == 0 } }
    }
}
