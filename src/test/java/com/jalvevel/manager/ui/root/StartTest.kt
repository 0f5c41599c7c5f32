/*
 * Checks the root screen after a start, signed in from a stored session or through the sign-in
 * steps. It covers which tabs each account gets, how back walks the tab stack, that tabs and the
 * survey player survive activity recreation, and that links and push extras reach their screens.
 * Two table-driven tests pass each dialog event to the presenter view model's handleEvent and each
 * display element to showDisplay. Each entry is paired with the dialog tag or fragment class it
 * must produce.
 */
package com.jalvevel.manager.ui.root

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.DialogFragment
import app.comment2.AcknowledgementType
import app.common.ContextId
import app.engagement.DriverCategory
import app.presenter.DisplayElement
import app.presenter.NavigationTab
import app.presenter.PersonalConversationElement
import app.presenter.SolbeTecElement
import app.root.UiEvent2
import improve3.ResourceType
import task.TranslatedException
import com.jalvevel.manager.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's start: the root screen builds the tabs the account's rights allow and shows the first. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app = RunningApp()

    @After
    fun stop() = app.stop()

    @Test
    fun coldStartWithAStoredSessionShowsTheFirstTabsData() {
        app.signedIn("manager@acme.example").start()
            .until("the overview") { app.screen() == "overview_element" && "eNPS distribution" in app.texts() }
        assertEquals(listOf(NavigationTab.Overview, NavigationTab.Comments, NavigationTab.Improve), app.tabs())
        // Printed only for reading in the test output; it asserts nothing.
        println("The first screen holds: ${app.texts()}")
    }

    @Test
    fun signedOutTheSignInStepsLeadToTheTabs() {
        app.start().until("the sign-in") { "Sign in with your work email." in app.texts() }
        app.type("manager@acme.example").tap("Continue").until("the methods") { "Sign in with password" in app.texts() }
        app.tap("Sign in with password").until("the password step") { app.editTexts().size == 1 }
        // A wrong password keeps the password step open, so the same field takes the right
        // password next.
        app.type("wrong-pass").tap("Sign in").until("the refusal") { "Wrong email or password" in app.texts() }
        app.type("manager-pass").tap("Sign in").until("the overview") { app.screen() == "overview_element" }
        assertEquals(listOf(NavigationTab.Overview, NavigationTab.Comments, NavigationTab.Improve), app.tabs())
    }

    @Test
    fun anEmployeeWithoutTheEmployeeDashboardGetsTheSurveyTab() {
        app.signedIn("employee@acme.example").start().until("the survey tab") { app.screen() == "survey_element" }
        // An employee account gets the survey tab alone.
        assertEquals(listOf(NavigationTab.Survey), app.tabs())
    }

    @Test
    fun theSurveyPlayerStillClosesOnConfirmAfterRecreation() {
        app.signedIn("employee@acme.example").start().until("the survey card") { "Hi Ana, a new survey is open. Tap here to answer it." in app.texts() }
        app.tap("Hi Ana, a new survey is open. Tap here to answer it.").until("the survey player") { app.screen() == "survey_player_rs-1" }
        // Recreation rebuilds the activity and its fragments; back must still reach the restored
        // player and raise its close warning.
        app.controller!!.recreate()
        app.activity.onBackPressed()
        app.until("the close warning") { app.dialog("CloseSurveyWarningDialog")?.isShowing == true }
        // A dialog is not part of the activity's view tree, so the button is searched for in the
        // dialog's window.
        app.target(app.dialog("CloseSurveyWarningDialog")!!.window!!.decorView, "Close survey").performClick()
        app.until("the survey tab again") { app.screen() == "survey_element" }
    }

    @Test
    fun tabsOpenTheirScreensBackWalksTheStackAndTabsSurviveRecreation() {
        app.signedIn("manager@acme.example").start().until("the overview") { app.screen() == "overview_element" }
        app.activity.binding.bottomNavigation.selectedItemId = R.id.navigation_comments
        app.until("the comments") { app.screen() == "comments_element" && "Acknowledge" in app.texts() }
        app.activity.binding.bottomNavigation.selectedItemId = R.id.navigation_improve
        app.until("the improve tab") { app.screen() == "improve_element" }
        // Back from improve returns to comments, the previous tab, not to the first tab.
        app.activity.onBackPressed()
        app.until("the comments again") { app.screen() == "comments_element" }
        // The stack keeps visited tabs in order with the current one last; back has popped improve
        // off it.
        assertEquals(listOf("overview_element", "comments_element"), app.activity.rootViewModel.tagStack.toList())
        // A tab that loses the screen is hidden, not removed, so improve stays in the fragment
        // manager.
        app.until("the improve screen hidden") { app.activity.supportFragmentManager.findFragmentByTag("improve_element")!!.isHidden }
        assertEquals(false, app.activity.supportFragmentManager.findFragmentByTag("comments_element")!!.isHidden)
        app.controller!!.recreate()
        app.until("the rebuilt tabs") { app.tabs() == listOf(NavigationTab.Overview, NavigationTab.Comments, NavigationTab.Improve) }
        // Three menu items, not six, so recreation does not add the tabs a second time.
        assertEquals(3, app.activity.binding.bottomNavigation.menu.size())
    }

    @Test
    fun linksAndPushTapsOpenTheirScreens() {
        // A link can arrive with the start intent as well as later through newIntent.
        app.signedIn("manager@acme.example").start(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/improve")))
            .until("the linked improve tab") { app.screen() == "improve_element" }
        app.controller!!.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/dashboard/comments/cm-1")))
        app.until("the linked comment") { app.screen() == "comment_element_cm-1" }
        // A push tap carries no URI, only extras naming a type and a context.
        app.controller!!.newIntent(Intent().putExtra("type", "sensitiveComments").putExtra("contextId", "cx-sales"))
        app.until("the sensitive comments") { app.screen() == "comments_element" }
    }

    @Test
    fun tappingTheContextOpensTheContextDialog() {
        app.signedIn("manager@acme.example").start().until("the overview") { "Acme" in app.texts() }
        app.tap("Acme").until("the context dialog") { app.activity.supportFragmentManager.fragments.any { it.tag == "ContextsSwitcherDialog" } }
        assertTrue(app.activity.supportFragmentManager.findFragmentByTag("ContextsSwitcherDialog")!!.isAdded)
    }

    @Test
    fun everyDialogEventOpensItsDialog() {
        app.signedIn("manager@acme.example").start().until("the overview") { app.screen() == "overview_element" }
        // Each pair is an event and the tag under which its dialog must appear.
        val events = listOf(
            UiEvent2.ShowErrorDialog(TranslatedException()) {} to "ErrorDialogFragment",
            UiEvent2.ShowInfoDialog("Workload", "How manageable the work is.") to "DriverInfoDialog",
            UiEvent2.WhyDriverPrioritySuggested("cat-workload", "workload", null) to "DriverPriorityWhySuggestedDialog",
            UiEvent2.ManageDriverPriority("cat-workload", "workload", null, DriverCategory.PRIORITY) to "DriverPriorityDialog",
            UiEvent2.ShowCommentDetails(ContextId("cm-1"), ContextId("cx-acme")) to "AnswerDetailsDialog",
            UiEvent2.ShowAcknowledgementCounts(mapOf(AcknowledgementType.great_idea to 2)) to "AcknowledgementCountsDialog",
            UiEvent2.ShowAppDeprecatedDialog {} to "AppDeprecatedDialog",
            UiEvent2.ConfirmationEvent.ShowCloseSurveyWarning {} to "CloseSurveyWarningDialog",
            UiEvent2.ConfirmationEvent.ShowReplyDiscardWarning {} to "ReplyDiscardWarningDialog",
            UiEvent2.ConfirmationEvent.ShowLogoutConfirmation {} to "LogoutConfirmDialog")
        for ((event, tag) in events) {
            // Events go straight to the view model, without the screen that would normally raise
            // them.
            app.activity.presenterViewModel.handleEvent(event)
            // Waits until the dialog is showing, not just added, then dismisses it so the next
            // event starts with no dialog above.
            app.until(tag) { (app.activity.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog?.isShowing == true }
            (app.activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dismiss()
        }
    }

    @Test
    fun everyScreenOpensThroughTheRootScreen() {
        app.signedIn("manager@acme.example").start().until("the overview") { app.screen() == "overview_element" }
        // Each display element is paired with the simple class name of the fragment it must make
        // the current screen.
        val screens = listOf(
            DisplayElement.DriverElement("cat-workload", "workload", null) to "CategoryFragment",
            DisplayElement.DriverCommentsElement("cat-workload", "workload", null) to "DriverCommentsFragment",
            DisplayElement.ConversationElement("cm-1", "cx-acme", false, null, 0) to "ConversationFragment",
            DisplayElement.QuaneTiaElement() to "QuaneTiaFragment",
            DisplayElement.ImproveDriverElement("cat-workload", "workload") to "ImproveDriverFragment",
            DisplayElement.ImproveResourcesElement(ResourceType.ARTICLE) to "ImproveFragment",
            DisplayElement.PrinoTixElement("cs-1") to "CourseFragment",
            DisplayElement.ImproveLessonPlayerElement("le-1", "cs-1", false) to "LessonPlayerFragment",
            DisplayElement.NotificationsSettingsElement() to "NotificationSettingsFragment",
            SolbeTecElement.INSTANCE to "HomeFragment",
            PersonalConversationElement("cm-1") to "PersonalConversationFragment",
            DisplayElement.SurveyElement() to "SurveyFragment")
        for ((element, fragment) in screens) {
            app.activity.presenterViewModel.showDisplay(element)
            // The fragment under the current screen tag is compared by simple class name, so the
            // check does not depend on the tag's format.
            app.until(fragment) { app.activity.supportFragmentManager.findFragmentByTag(app.screen())?.javaClass?.simpleName == fragment }
        }
        // The last element shown was the survey screen, whose card then leads to the player.
        app.until("the survey card") { "Hi Mia, a new survey is open. Tap here to answer it." in app.texts() }
        app.tap("Hi Mia, a new survey is open. Tap here to answer it.")
            .until("the survey player") { app.activity.supportFragmentManager.findFragmentByTag(app.screen())?.javaClass?.simpleName == "SurveyPlayerFragment" }
    }
}
