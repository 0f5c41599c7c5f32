/*
 * Starts the whole app through RunningApp for a signed-in manager and checks that taps on visible
 * texts reach the controls bound to them and change what the server records. Taps go through
 * RunningApp's tap and target, which walk up from the text view to its nearest clickable ancestor.
 * Waits go through until, which pumps the main looper until a condition holds or 20 seconds pass.
 * Results are read from view state, from dialog fragments found by tag, or from rows in the
 * server's store. stop() tears down the activity and the server after each test.
 */
package com.jalvevel.manager.ui.root

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RadioButton
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.cache.DiskStorage
import app.comments2.CommentsTabsFragment
import app.databinding.CommentsListBinding
import app.databinding.ConversationBinding3
import app.databinding.FrameTextBinding
import app.databinding.MentionEditBinding
import app.environment3.EnvironmentSwitcherDialog
import app.root.UiEvent2
import com.jalvevel.manager.R
import com.jalvevel.manager.ui.comment.AnswerAcknowledgeButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The controls the code binds a tap to hold their words, and a tap on those words lands on them:
 * from the app's start, as a user taps, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class ControlWordsTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own RunningApp, whose init writes
     * the environment keys before any activity starts.
     */
    private val app = RunningApp()

    @After
    fun stop() = app.stop()

    /**
     * A dialog has its own window, so searches inside a dialog start from that window's decor
     * view; the !! makes a missing dialog fail here.
     */
    private fun window(tag: String) = app.dialog(tag)!!.window!!.decorView

    /**
     * Waits for the overview, switches tabs through the bottom navigation, then waits for an
     * "Acknowledge" text, which shows the comment cards have loaded.
     */
    private fun comments() = app.signedIn("manager@acme.example").start()
        .until("the overview") { app.screen() == "overview_element" }
        .apply { activity.binding.bottomNavigation.selectedItemId = R.id.navigation_comments }
        .until("the comments") { app.screen() == "comments_element" && "Acknowledge" in app.texts() }

    @Test
    fun aFailedLoadOffersToTryAgainAndTheUnreadSummaryToMarkAllAsRead() {
        app.signedIn("manager@acme.example").start().until("the overview") { app.screen() == "overview_element" }
        val store = app.server.store()
        val acme = store.find("contexts", "cx-acme")
        // Comparing by identity removes only that row object, so the same object can be recorded
        // again below.
        store.remove("contexts") { it === acme }
        // With that context gone from the server's store, the comments tab's load fails and offers
        // "Try again".
        app.activity.binding.bottomNavigation.selectedItemId = R.id.navigation_comments
        app.until("the error") { "Try again" in app.texts() }
        store.record("contexts", acme)
        // A load of the failed round may still answer after the context is back and show the error again: try again, as a user would.
        app.until("the comments") { if ("Try again" in app.texts()) app.tap("Try again"); "Mark all as read" in app.texts() }
        // The tap's effect is checked in the server's read rows rather than on screen.
        app.tap("Mark all as read").until("the comments read") { app.server.store().where("reads", "employee", "em-mia").size > 2 }
    }

    @Test
    fun theCommentListsAndCardsControlsTakeTheTapOnTheirWords() {
        comments()
        // target climbs from the text to the nearest clickable view, so this checks that the word
        // sits inside the AnswerAcknowledgeButton that takes the tap.
        assertTrue(app.target(app.screenView(), "Acknowledge") is AnswerAcknowledgeButton)
        app.tap("Who can read this").until("the readers") { app.dialog("AnswerDetailsDialog")?.isShowing == true }
        // Dismissing the dialog lets the next tap reach the screen beneath it.
        app.dialog("AnswerDetailsDialog")!!.dismiss()

        // The wait checks the top screen fragment's class name and the "Reply" text, so a screen
        // that is open but not yet filled does not pass.
        app.tap("Conversation").until("the conversation") { app.activity.supportFragmentManager.findFragmentByTag(app.screen())?.javaClass?.simpleName == "ConversationFragment" && "Reply" in app.texts() }
        app.tap("Reply").until("the reply field") { "Send" in app.texts() }
        // Moves the cursor to the end, so the text before it ends with the partial mention.
        app.type("Thanks @le").editTexts().last().apply { setSelection(text.length) }
        val mentions = DataBindingUtil.getBinding<ConversationBinding3>(app.screenView())!!.mentionList
        app.until("the mentionable managers") { (mentions.adapter?.itemCount ?: 0) > 0 }
        // The list the conversation screen gives the mentions (not these layouts' own) may have no height yet: lay it out.
        mentions.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        mentions.layout(0, 0, 400, 400)
        // target returns the clickable row around the name; it is clicked directly on the mention
        // list rather than found from the window.
        app.target(mentions, "Lea Holm").performClick()
        // Choosing the suggestion replaces the partial mention with the full one.
        app.until("the mention") { app.editTexts().last().text.startsWith("Thanks @Lea Holm") }
        // type replaces the whole field, so the current text is read back and the question is
        // appended to it.
        app.type(app.editTexts().last().text.toString() + ", can you take this?")
        // Send shows its icon while idle and its spinner only while a message is on its way.
        val send = app.views(app.screenView()).firstNotNullOf { DataBindingUtil.getBinding<ViewDataBinding>(it) as? MentionEditBinding }
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(send.iconView.visibility, send.progressBar.visibility))
        // The reply counts as sent once a message row on the server ends with the appended
        // question.
        app.tap("Send").until("the reply sent") { app.server.store().rows("messages").any { it.path("text").asText().endsWith("can you take this?") } }
        app.until("send idle again") { send.iconView.visibility == View.VISIBLE && send.progressBar.visibility == View.GONE }
    }

    @Test
    @Config(qualifiers = "w400dp-h780dp")
    fun theFilterDialogsHeadersAndOptionsTakeTheTapOnTheirTexts() {
        comments()
        val fragment = app.activity.supportFragmentManager.fragments.filterIsInstance<CommentsTabsFragment>().single()
        (DataBindingUtil.getBinding<CommentsListBinding>(fragment.requireView())!!.filterBadge as FrameTextBinding).container.performClick()
        app.until("the filter") { app.dialog("FilterDialog")?.isShowing == true && "Open-ended questions" in app.texts(window("FilterDialog")) }
        app.target(window("FilterDialog"), "Open-ended questions").performClick()
        app.until("the option picked") { "Apply" in app.texts(window("FilterDialog")) }
        // The checked box must sit in a clickable parent, the row that the tap on its text landed
        // on.
        assertTrue(app.views(window("FilterDialog")).filterIsInstance<CheckBox>().any { it.isChecked && (it.parent as View).isClickable })
        // The header opens its section, shown by "Promoters" appearing.
        app.target(window("FilterDialog"), "Score category").performClick()
        app.until("the section open") { "Promoters" in app.texts(window("FilterDialog")) }
        app.target(window("FilterDialog"), "Apply").performClick()
        // The fragment is gone once Apply closes the dialog, so dialog() returns null.
        app.until("the filter applied") { app.dialog("FilterDialog") == null }
    }

    @Test
    fun theAcknowledgeConfirmationHoldsItsWords() {
        comments()
        val button = app.views(app.screenView()).filterIsInstance<AnswerAcknowledgeButton>().first()
        val down = SystemClock.uptimeMillis()
        // A down and an up 50 ms apart at one point, sent straight to the button, make a short
        // press that leaves the button's reactionPopup set.
        button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        button.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 10f, 10f, 0))
        (button.reactionPopup!!.contentView as ViewGroup).getChildAt(1).performClick()
        app.until("the confirmation") { app.dialog("AcknowledgeConfirmDialog")?.isShowing == true }
        val confirmation = window("AcknowledgeConfirmDialog")
        assertTrue(app.texts(confirmation).containsAll(listOf("Don't ask me again", "Cancel", "Acknowledge")))
        app.target(confirmation, "Don't ask me again").performClick()
        app.target(confirmation, "Acknowledge").performClick()
        // The tick must reach the account as the dontAskConfirmationAcknowledge flag, and the
        // confirmation must store the acknowledgement; both are read from the server's store.
        app.until("the acknowledgement") {
            app.server.store().find("accounts", "ac-manager").path("dontAskConfirmationAcknowledge").asBoolean() &&
                app.server.store().where("acknowledgements", "employee", "em-mia").any { it.path("type").asText() == "great_idea" }
        }
    }

    @Test
    @Config(qualifiers = "w400dp-h2000dp")
    fun theSuggestedPriorityButtonsOpenTheirOwnSheets() {
        // The tall screen set by @Config lets the overview lay out the driver row with this text.
        app.signedIn("manager@acme.example").start().until("the overview") { "Workload" in app.texts() }
        app.tap("Workload").until("the suggested priority") { "Why suggested?" in app.texts() }
        app.tap("Why suggested?").until("why it is suggested") { app.dialog("DriverPriorityWhySuggestedDialog")?.isShowing == true }
        // "Why suggested?" opens its own sheet; the priority dialog must not open with it.
        assertEquals(null, app.dialog("DriverPriorityDialog"))
        app.dialog("DriverPriorityWhySuggestedDialog")!!.dismiss()
        // The first sheet is dismissed first, so this tap reaches the overview's button.
        app.tap("Set as priority").until("the priority sheet") { app.dialog("DriverPriorityDialog")?.isShowing == true }
    }

    @Test
    fun theEnvironmentSwitcherKeepsOneChoiceAndShowsTheStoredLocalOne() {
        app.signedIn("manager@acme.example").start().until("the overview") { app.screen() == "overview_element" }
        // NoOp is handled before navigationEvents.value is read; that value's eventId is passed to
        // showDialog, and the !! fails if there is none.
        app.activity.presenterViewModel.handleEvent(UiEvent2.NoOp.INSTANCE)
        app.activity.showDialog(EnvironmentSwitcherDialog(), app.activity.presenterViewModel.navigationEvents.value!!.eventId)
        app.until("the switcher") { app.dialog("EnvironmentSwitcherDialog")?.isShowing == true }
        // Lists the texts of the checked radio buttons in the switcher's window.
        fun checked() = app.views(window("EnvironmentSwitcherDialog")).filterIsInstance<RadioButton>().filter { it.isChecked }.map { it.text.toString() }
        // RunningApp's init stored the "hardcoded" endpoint, which the dialog shows as the Local
        // choice.
        assertEquals(listOf("Local (set in the app's settings)"), checked())
        // Reads the same disk directory RunningApp's init wrote, so each click's stored endpoint
        // can be polled.
        val stored = DiskStorage(null, RuntimeEnvironment.getApplication(), "JALVEVEL_ENVIRONMENT_CACHE_DIRECTORY")
        app.target(window("EnvironmentSwitcherDialog"), "Staging").performClick()
        app.until("staging stored") { stored.get("JALVEVEL_ENVIRONMENT_CACHE_KEY_ENDPOINT") == "staging" }
        app.target(window("EnvironmentSwitcherDialog"), "Development").performClick()
        app.until("development stored") { stored.get("JALVEVEL_ENVIRONMENT_CACHE_KEY_ENDPOINT") == "development" }
        // After two choices, only the last one stays checked.
        assertEquals(listOf("Development"), checked())
    }
}
