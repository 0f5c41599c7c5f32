/*
 * Starts the app, opens comments over the overview, and checks that the top screen is opaque and
 * clickable, so nothing beneath it shows or takes touches. It also checks that the covered
 * overview's toolbar, content and score texts still have real sizes and positions, and that a
 * close-survey warning shows non-blank texts. The local texts helper ignores visibility, unlike
 * RunningApp's, so it still reaches the overview's views beneath comments.
 */
package com.jalvevel.manager.ui.root

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.root.UiEvent2
import com.jalvevel.manager.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** What the screens' layouts show once the app has started: each screen hides and shields the one beneath. */
@RunWith(RobolectricTestRunner::class)
class ScreenLayoutTest {
    private val app = RunningApp()

    @After
    fun stop() = app.stop()

    private fun texts(view: View): List<TextView> =
        (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } } ?: listOfNotNull(view as? TextView)

    @Test
    fun screensCoverTheScreenBeneathAndGiveTheirBarsAndDialogsRoomAndWords() {
        app.signedIn("manager@acme.example").start().until("the overview") { app.screen() == "overview_element" }
        app.activity.binding.bottomNavigation.selectedItemId = R.id.navigation_comments
        app.until("the comments") { app.screen() == "comments_element" }
        val comments = app.activity.supportFragmentManager.findFragmentByTag("comments_element")!!.requireView()
        // 255 is full opacity, so the screen beneath cannot show through.
        assertEquals(255, (comments.background as ColorDrawable).alpha)
        assertTrue(comments.isClickable)

        val overview = app.activity.supportFragmentManager.findFragmentByTag("overview_element")!!.requireView()
        // The toolbar needs a height, yet must be shorter than the whole screen.
        assertTrue(overview.findViewById<View>(R.id.toolbar)!!.height in 1 until overview.height)
        assertTrue(overview.findViewById<View>(R.id.content_view_overview)!!.height > 0)
        // The engagement score's pages: every text has a height, and the eNPS groups stand apart.
        val scoreTexts = { overview.findViewById<View>(R.id.overview_engagement_score_items)?.let { texts(it) }.orEmpty().filter { it.text.isNotBlank() } }
        app.until("the score pages' texts, participation's among them, laid out with a height") {
            scoreTexts().any { it.text.toString() == "Accuracy: High" } && scoreTexts().all { it.height > 0 }
        }
        val groups = scoreTexts().filter { it.text.toString() in listOf("45 promoters", "35 passives", "20 detractors") }
        // Three distinct window positions mean no two eNPS groups are drawn at the same spot.
        assertEquals(3, groups.map { IntArray(2).also(it::getLocationInWindow).toList() }.distinct().size)

        // The warning's callback does nothing; only the dialog and its texts are checked.
        app.activity.presenterViewModel.handleEvent(UiEvent2.ConfirmationEvent.ShowCloseSurveyWarning {})
        app.until("the close-survey warning") { (app.activity.supportFragmentManager.findFragmentByTag("CloseSurveyWarningDialog") as? DialogFragment)?.dialog?.isShowing == true }
        val warning = texts(app.activity.supportFragmentManager.findFragmentByTag("CloseSurveyWarningDialog")!!.requireView())
        assertTrue(warning.isNotEmpty() && warning.all { it.text.isNotBlank() })
    }
}
