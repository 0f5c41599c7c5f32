/*
 * Wires a SurveyPlayer view model to a WebViewPlayer with a silent logger, a main-thread executor,
 * an interactor that counts clearResponses calls, and a back-press callback that counts closes.
 * Page messages are passed to handle directly, and the test idles the main looper to see their
 * effect on the player's state and counters. The second test calls onPageFinished and compares the
 * script the WebView evaluated with the survey.js asset.
 */
package com.jalvevel.manager.ui.survey.player

import android.os.Looper
import app.di2.MainThreadExecutor
import app.dialog.BackPressCallback
import app.dialog.ContentState
import app.dialog.ErrorState
import app.dialog.StringResolver
import app.survey.SurveyPlayer
import app.survey.player.SurveyUrl
import app.zaltenix.PromiseConfig
import java.lang.ref.WeakReference
import logging.Logger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import task.Deferred

/**
 * The survey page's messages, sent as the page sends them (AndroidNativeHandler.handle(event)):
 * a WebView under Robolectric runs no JavaScript.
 */
@RunWith(RobolectricTestRunner::class)
class WebViewPlayerTest {
    private var cleared = 0
    private var closes = 0
    /**
     * Counts each close the player asks of its view; the player reaches it through a weak
     * reference set in setUp.
     */
    private val closer = BackPressCallback { closes++ }
    private lateinit var player: SurveyPlayer
    private lateinit var web: WebViewPlayer

    @Before
    fun setUp() {
        PromiseConfig.logger = object : Logger {
            override fun debug(message: String) {}
            override fun info(exception: Exception, message: String) {}
            override fun error(exception: Exception, message: String) {}
        }
        // PromiseConfig is global, so each setUp sets its logger and executor again.
        PromiseConfig.mainThreadExecutor = MainThreadExecutor()
        val interactor = object : app.survey.player.SurveyPlayer {
            // Fails the test if called, since the player gets its survey URL in the constructor.
            override fun getSurvey(surveyUrl: String): Deferred<SurveyUrl> = throw AssertionError("a link's survey needs no lookup")
            override fun clearResponses() { cleared++ }
        }
        val strings = object : StringResolver {
            override fun getQuantityString(i10: Int, i11: Int, vararg objArr: Any?) = ""
            override fun getString(i10: Int, vararg objArr: Any?) = ""
        }
        // The last lambda fails the test if the player ever asks for a warning.
        player = SurveyPlayer(null, "http://127.0.0.1:8080/answer/rs-1", { interactor }, strings, { throw AssertionError("no warning") })
        player.view = WeakReference(closer)
        web = WebViewPlayer(RuntimeEnvironment.getApplication())
        web.setViewModel(player)
    }

    private fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun pageEventsReachThePlayerOnTheMainThread() {
        assertEquals(ContentState.INSTANCE, player.viewStates.state.get())
        web.handle("error")
        web.handle("submit")
        // Nothing has run yet: the effects of handle appear only after the main looper idles.
        assertEquals(0, cleared)
        idleMain()
        assertEquals(ErrorState.INSTANCE, player.viewStates.state.get())
        assertEquals(1, cleared)
        assertTrue(player.initialized)

        web.handle("unknown")
        // An unknown event and a null one are both ignored; no close follows them.
        web.handle(null)
        idleMain()
        assertEquals(0, closes)

        web.handle("close")
        idleMain()
        assertEquals(1, closes)
        assertFalse("the back press that follows closes the player", player.onBackPressed())
    }

    @Test
    fun eachFinishedPageGetsTheSurveyScript() {
        web.webViewClient.onPageFinished(web, "http://127.0.0.1:8080/answer/rs-1")
        // The asset is read to compare with what the page received; the contains check shows that
        // the script forwards page messages to handle.
        val script = RuntimeEnvironment.getApplication().assets.open("survey.js").bufferedReader().use { it.readText() }
        assertTrue(script.contains("AndroidNativeHandler.handle(e.data)"))
        // lastEvaluatedJavascript is the script the shadowed WebView was last asked to evaluate.
        assertEquals(script, shadowOf(web).lastEvaluatedJavascript)
    }
}
