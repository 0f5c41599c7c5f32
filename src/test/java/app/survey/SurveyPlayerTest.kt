/*
 * Checks how the survey player chooses between closing at once and showing a close warning. setUp
 * sets the global promise logger and executor. It then builds a SurveyPlayer with an interactor
 * that must never be asked for a survey, strings that resolve to empty text, and a sink that
 * collects dialog events. Finally it points the player's view at a callback that counts closes.
 */
package app.survey

import app.di2.MainThreadExecutor
import app.dialog.BackPressCallback
import app.dialog.StringResolver
import app.root.UiEvent2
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
import task.Deferred

/** Closing the player: back press or close button (showDialogOrDismiss) asks first while unanswered. */
@RunWith(RobolectricTestRunner::class)
class SurveyPlayerTest {
    private var closes = 0
    /**
     * Counts each close the player makes through its view.
     */
    private val closer = BackPressCallback { closes++ }
    private val dialogs = mutableListOf<UiEvent2>()
    private lateinit var player: SurveyPlayer

    @Before
    fun setUp() {
        PromiseConfig.logger = object : Logger {
            override fun debug(message: String) {}
            override fun info(exception: Exception, message: String) {}
            override fun error(exception: Exception, message: String) {}
        }
        PromiseConfig.mainThreadExecutor = MainThreadExecutor()
        val interactor = object : app.survey.player.SurveyPlayer {
            // Throws if the player looks up a survey, because the player starts from a direct
            // link.
            override fun getSurvey(surveyUrl: String): Deferred<SurveyUrl> = throw AssertionError("a link's survey needs no lookup")
            override fun clearResponses() {}
        }
        val strings = object : StringResolver {
            override fun getQuantityString(i10: Int, i11: Int, vararg objArr: Any?) = ""
            override fun getString(i10: Int, vararg objArr: Any?) = ""
        }
        player = SurveyPlayer(null, "http://127.0.0.1:8080/answer/rs-1", { interactor }, strings, { dialogs += it })
        player.view = WeakReference(closer)
    }

    @Test
    fun unansweredAsksFirstAndClosesOnlyOnConfirm() {
        // While unanswered, a back press is consumed, nothing closes, and one warning dialog is
        // emitted.
        assertTrue(player.onBackPressed())
        assertEquals(0, closes)
        val warning = dialogs.single() as UiEvent2.ConfirmationEvent.ShowCloseSurveyWarning
        // Asking again without answering the first warning adds a second dialog.
        player.showDialogOrDismiss()
        assertEquals("cancelled, then asked again", 2, dialogs.size)

        // Confirming closes once. The back press caused by that close passes through, and the next
        // back press asks again.
        warning.callback.invoke()
        assertEquals(1, closes)
        assertFalse("the back press the close makes goes through", player.onBackPressed())
        assertTrue(player.onBackPressed())
        assertEquals(3, dialogs.size)
    }

    @Test
    fun answeredClosesWithoutAsking() {
        // Once marked answered, a back press closes without a dialog, and the following back press
        // passes through.
        player.initialized = true // what the page's "submit" sets
        assertTrue(player.onBackPressed())
        assertEquals(1, closes)
        assertTrue(dialogs.isEmpty())
        assertFalse(player.onBackPressed())
    }
}
