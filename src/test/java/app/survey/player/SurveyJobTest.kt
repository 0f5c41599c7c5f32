/*
 * Runs the survey flow end to end against the StandInFixture's server as the employee account. The
 * Survey tab presenter loads the open survey rs-1, and SurveyPlayerInteractor turns it into a URL
 * with a new transfer token on each call. The test then posts an answer to that URL over HTTP, and
 * clearResponses brings the tab to its empty state. The tab's interactor and the player use one
 * SurveyResponsesRepository, and the tab's interactor shares the invalidation observable with that
 * repository. until() idles the main looper on each poll.
 */
package app.survey.player

import app.analytics.Analytics
import app.api.StandInFixture
import app.baseurl.BaseURLService
import app.cache.CacheConfig
import app.cache.MemoryCache
import app.dialog.DismissRequest
import app.dialog.EmptyState
import app.dialog.FlowProvider
import app.dialog.LoadingState
import app.dialog.StringResolver
import app.environment.Endpoint
import app.environment.EnvironmentProvider
import app.environment.SelectedEnvironmentData
import app.observer.ObservableWorkerDispatcher
import app.observer.Observer
import app.observer.ObserverImpl
import app.survey.SurveyResponsesInteractor
import app.survey.token.SurveyTokenAPIService
import app.survey.token.SurveyTokenRepository
import app.zaltenix.PromiseConfig
import com.jalvevel.data.session.SessionRepository
import data.baseurl.BaseURLRepository
import data.session.api.SessionAPIService
import data.session.api.SessionApiWorkerDispatcher
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import survey3.SurveyPresenter
import survey4.SurveyResponsesAPIService
import survey4.SurveyResponsesRepository
import tracking.TrackingEvent

/**
 * Job 26 against the stand-in, as employee@acme.example (open survey rs-1): the Survey tab shows the
 * open survey, the player's interactor opens it with a fresh transfer token, the page's submit is
 * recorded, and the player's submit step (clearResponses, what the page's "submit" message runs)
 * leaves the tab with no open survey.
 */
@RunWith(RobolectricTestRunner::class)
class SurveyJobTest {
    private val f = StandInFixture()

    @After
    fun stop() = f.stop()

    /**
     * Unlike a plain deadline loop, this fails the test with "timed out" once 10 seconds pass.
     */
    private fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            f.idleMain()
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    @Test
    fun tabShowsTheOpenSurveyThePlayerOpensItAndASubmitLeavesNone() {
        val app = RuntimeEnvironment.getApplication()
        val token = f.tokenOf("employee@acme.example")
        val strings = object : StringResolver {
            // Resolves through the app's resources, so the card text below is the real string with
            // its name filled in.
            override fun getQuantityString(i10: Int, i11: Int, vararg objArr: Any?) = app.resources.getQuantityString(i10, i11, *objArr)
            override fun getString(i10: Int, vararg objArr: Any?) = app.getString(i10, *objArr)
        }
        val analytics = object : Analytics {
            override fun track(event: TrackingEvent) {}
            override fun identify(userId: String, accountId: String) {}
            override fun flush() {}
            override fun reset() {}
        }
        val sessions = SessionRepository(f.worker("SessionRepository"),
            SessionApiWorkerDispatcher(SessionAPIService(f.api, token, f.errorHandler), f.worker("SessionApiWorkerDispatcher")), analytics, null, 8)
        val invalidated = ObservableWorkerDispatcher<Unit>(f.worker("observers"), null, 2)
        val responses = SurveyResponsesRepository(f.worker("SurveyResponsesRepository"),
            SurveyResponsesAPIService(f.api, token, f.errorHandler, f.worker("SurveyResponsesAPIService")), MemoryCache(CacheConfig(600_000), null, 2), invalidated)
        // The tab's flow callbacks run on this default worker.
        val main = PromiseConfig.workerFactory.default
        val tab = SurveyPresenter({ SurveyResponsesInteractor(f.worker("SurveyResponsesInteractor"), responses, sessions, invalidated) }, strings, {},
            object : FlowProvider { override fun <T> asFlow(callback: Function1<in T, Unit>): Observer<T> = ObserverImpl(main, callback) })

        // The first state after DismissRequest must be LoadingState, with the survey card already
        // set.
        until { tab.viewState.state.get() != DismissRequest.instance }
        assertEquals(LoadingState.INSTANCE, tab.viewState.state.get())
        val card = tab.surveyState.get()!!
        assertEquals("rs-1", card.surveyId)
        // The card text carries ** markup, which is stripped before comparing.
        assertEquals("Hi Ana, a new survey is open. Tap here to answer it.", card.text.replace("**", ""))

        val local = EnvironmentProvider { f.worker("EnvironmentRepository").create { SelectedEnvironmentData(Endpoint.hardcoded, false) } }
        val player = SurveyPlayerInteractor(f.worker("SurveyPlayerInteractor"),
            BaseURLRepository(f.worker("BaseURLRepository"), BaseURLService(f.worker("BaseURLService"), local)),
            SurveyTokenRepository(f.worker("SurveyTokenRepository"), SurveyTokenAPIService(f.api, token, f.errorHandler, f.worker("SurveyTokenAPIService"))),
            responses)
        // Two calls store two transfer tokens on the server. Each link embeds its own token, in
        // the same order as the stored rows.
        val first = player.getSurvey(card.surveyId).await(10_000L).url
        val second = player.getSurvey(card.surveyId).await(10_000L).url
        val transfers = f.server.store().rows("transferTokens").map { it.path("token").asText() }
        assertEquals(listOf(first, second), transfers.map { "http://127.0.0.1:8080/employee/$it/rs-1" })
        // The second link serves the survey page.
        assertTrue((URL(second).openConnection() as HttpURLConnection).inputStream.bufferedReader().readText().contains("May pulse"))

        // The page posts its answers to its own address, then tells the app "submit".
        val submit = URL(second).openConnection() as HttpURLConnection
        // Posting the JSON answers to the link must return 200 and records them as a surveyAnswers
        // row.
        submit.requestMethod = "POST"
        submit.doOutput = true
        submit.setRequestProperty("Content-Type", "application/json")
        submit.outputStream.use { it.write("""{"answers":{"sq-1":9,"sq-2":"More one-to-ones"}}""".toByteArray()) }
        assertEquals(200, submit.responseCode)
        // Clearing responses must bring the tab to a reload that finds no open survey.
        player.clearResponses()
        until { tab.viewState.state.get() == EmptyState.INSTANCE }
        // Exactly one answer row is stored, for rs-1, with sq-1 stored as 9.
        val answer = f.server.store().rows("surveyAnswers").single()
        assertEquals("rs-1", answer.path("survey").asText())
        assertEquals(9, answer.path("answers").path("sq-1").asInt())
    }
}
