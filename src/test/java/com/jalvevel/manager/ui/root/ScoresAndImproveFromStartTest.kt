/*
 * Starts the app for a signed-in manager against the seeded server and checks the overview's
 * scores and the improve tab's courses, resources, filter and lesson player. Tests either tap
 * through the UI or jump to a screen with presenterViewModel.showDisplay, then wait through
 * RunningApp.until on screen tags and shown texts. Those screen tags carry the arguments of the
 * element shown, such as a course or lesson id. The tall screen from @Config and scrollDown bring
 * later rows into the shown views that the assertions read.
 */
package com.jalvevel.manager.ui.root

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.comments.driver2.DriverCommentsFragment
import app.databinding.ImproveLessonPlayerBinding
import app.databinding.ImproveResourcesBinding2
import app.presenter.DisplayElement
import com.jalvevel.manager.R
import com.jalvevel.manager.ui.comment.CommentViewModel
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/**
 * manager@acme.example from the app's start, on the stand-in's seed: Acme's eNPS scores with their
 * benchmark and change, a driver's comments, the featured course and its images, a driver's
 * resources, a driver ticked in the resources filter and the lesson player's controls.
 */
// A tall screen, so the lists lay out every row the test reads.
@Config(qualifiers = "w400dp-h2000dp")
@RunWith(RobolectricTestRunner::class)
class ScoresAndImproveFromStartTest {
    private val app = RunningApp()

    @After
    fun stop() = app.stop()

    /**
     * Every test first waits for the overview, so the started activity's bottom navigation can
     * then select the tab.
     */
    private fun startOn(tab: Int) = app.signedIn("manager@acme.example").start().until("the overview") { app.screen() == "overview_element" }.apply {
        activity.binding.bottomNavigation.selectedItemId = tab
    }

    /** Scrolls the screen's lists (not its pagers' pages) to their last rows, as a user does. */
    private fun scrollDown() = app.views(app.screenView()).filterIsInstance<RecyclerView>().filter { it.parent !is ViewPager2 }
        .forEach { it.scrollToPosition(it.adapter!!.itemCount - 1) }

    @Test
    fun enpsScoresShowWithTheirBenchmarkAndChange() {
        // The wait also needs "Not available" gone, so it ends only once no score still shows that
        // text.
        startOn(R.id.navigation_overview).until("the scores") { "eNPS distribution" in app.texts() && "Not available" !in app.texts() }
        val texts = app.texts()
        // Engagement: 45% promoters - 20% detractors; the benchmark's 43 - 22, the last round's 44 - 21.
        assertTrue(texts.toString(), texts.containsAll(listOf("25", "4 above the benchmark of Industry benchmark: 21", "Up 2 Since 01 February")))
        // −20 against a benchmark of −12 is 8 below.
        assertTrue(texts.toString(), texts.containsAll(listOf("-20", "8 below the benchmark of Industry benchmark: -12")))
    }

    @Test
    fun resumingTheFeaturedCourseShowsItsLessonsAndTheirImages() {
        startOn(R.id.navigation_improve).until("the featured course") { "Resume course" in app.texts() }
        // The course screen's tag ends with the course id.
        app.tap("Resume course").until("the course's lessons") { app.screen() == "improve_course_element_cs-1" && "Following up" in app.texts() }
        assertTrue(app.texts().containsAll(listOf("Why autonomy matters", "Setting boundaries")))
        // A lesson image counts once its ImageView holds a decoded BitmapDrawable; at least three
        // must load.
        app.until("the lessons' pictures") { app.views(app.screenView()).count { it is ImageView && it.drawable is BitmapDrawable } >= 3 }
    }

    @Test
    fun seeAllCommentsListsTheDriversComments() {
        startOn(R.id.navigation_overview)
        app.activity.presenterViewModel.showDisplay(DisplayElement.DriverElement("cat-autonomy", "autonomy", null))
        app.until("the driver's insights") { "I would like more say in how we plan our sprints." in app.texts() }
        // Scrolling makes the last row lay out, so its link appears among the shown texts.
        scrollDown()
        app.until("the last row") { "See all comments" in app.texts() }
        // The tag joins the driver's category id and its name.
        app.tap("See all comments").until("the driver's comments") { app.screen() == "driverComments_cat-autonomyautonomy" }
        val presenter = (app.activity.supportFragmentManager.findFragmentByTag(app.screen()) as DriverCommentsFragment).androidViewModel.loader.get()!!
        // Autonomy's own and its subdriver Flexibility's.
        app.until("cm-1 and cm-7") {
            // The paged list's order is not relied on, so the ids are sorted before comparing; the
            // null-safe chain keeps polling while the list is empty.
            presenter.items.firstOrNull()?.pagedList?.value?.filterIsInstance<CommentViewModel>()?.map { it.data.commentId.value }?.sorted() == listOf("cm-1", "cm-7")
        }
    }

    @Test
    fun aDriversResourcesListItsCourseVideoAndTheCompanysOwn() {
        startOn(R.id.navigation_improve).until("the improve tab") { app.screen() == "improve_element" }
        app.activity.presenterViewModel.showDisplay(DisplayElement.ImproveDriverElement("Autonomy", "autonomy"))
        app.until("the course and the video") { app.texts().containsAll(listOf("Leading autonomous teams", "Delegating decisions")) }
        // The company's resource sits below the course and the video, so the lists are scrolled
        // first.
        scrollDown()
        app.until("the company's resource") { "Flexible work policy" in app.texts() }
    }

    @Test
    fun aDriverTickedInTheResourcesFilterNarrowsTheArticles() {
        startOn(R.id.navigation_improve).until("the resource types") { "Articles" in app.texts() }
        app.tap("Articles").until("the articles") { app.screen() == "improve_resource_type_ARTICLE" && "Balancing the load" in app.texts() }
        // Re-reads only the screen's own view on every call, so the sheet's texts are never mixed
        // in.
        val articles = { app.texts(app.screenView()) }
        assertTrue(articles().containsAll(listOf("Balancing the load", "Career conversations")))
        // Opens the filter through its badge, clicks each given text in the sheet in order, then
        // waits for the sheet to close.
        fun sheet(vararg taps: String) {
            DataBindingUtil.findBinding<ImproveResourcesBinding2>(app.screenView())!!.filterBadge.root.performClick()
            app.until("the filter sheet") { app.dialog("ResourcesFilterDialog")?.isShowing == true && "Workload" in app.texts() }
            val sheet = app.dialog("ResourcesFilterDialog")!!.window!!.decorView
            for (text in taps) app.target(sheet, text).performClick()
            app.until("the sheet closes") { app.dialog("ResourcesFilterDialog")?.isShowing != true }
        }
        sheet("Workload", "Apply")
        // Ticking Workload and applying drops the article that is not tied to that driver.
        app.until("Workload's articles") { "Career conversations" !in articles() && "Balancing the load" in articles() }
        sheet("Reset")
        // Reset brings back every article.
        app.until("every article") { articles().containsAll(listOf("Balancing the load", "Career conversations")) }
    }

    @Test
    fun theLessonPlayersControlsMoveTheSlide() {
        startOn(R.id.navigation_improve).until("the improve tab") { app.screen() == "improve_element" }
        app.activity.presenterViewModel.showDisplay(DisplayElement.ImproveLessonPlayerElement("le-2", "cs-1", false))
        // The WebView shadow's lastLoadedUrl shows the lesson page has been requested.
        app.until("the lesson page") { app.screen() == "improve_lesson_player_le-2_cs-1_false" && shadowOf(DataBindingUtil.findBinding<ImproveLessonPlayerBinding>(app.screenView())!!.player).lastLoadedUrl != null }
        val binding = DataBindingUtil.findBinding<ImproveLessonPlayerBinding>(app.screenView())!!
        val player = binding.player
        val page = shadowOf(player)
        val previous = binding.mboundView5
        val next = binding.mboundView8
        // The page starts: the bridge goes in, the page gets APP_READY and reports the first of three slides.
        player.webViewClient.onPageStarted(player, page.lastLoadedUrl, null)
        // Completes the player's last evaluated script with a null result, as the page would.
        page.lastEvaluatedJavascriptCallback.onReceiveValue(null)
        app.until("APP_READY") { page.lastEvaluatedJavascript.startsWith("postEvent({\"type\":\"APP_READY\"") }
        // Builds the CHANGE_SLIDE message the page sends: slide 0 blocks going back, and slide 2,
        // the last of three, blocks going forward.
        fun pageShows(slide: Int) = player.handle("""{"type":"CHANGE_SLIDE","data":{"slideNumber":$slide,"total":3,"preventBackwardNavigation":${slide == 0},"preventForwardNavigation":${slide == 2}}}""")
        pageShows(0)
        app.until("the first slide") { !previous.isEnabled && next.isEnabled }

        next.performClick()
        // Next does not move the slide itself; it posts NEXT_SLIDE to the page, and the slide
        // changes only once the page reports slide 1.
        app.until("NEXT_SLIDE") { page.lastEvaluatedJavascript == "postEvent({\"type\":\"NEXT_SLIDE\"})" }
        pageShows(1)
        app.until("the second slide") { previous.isEnabled }
        previous.performClick()
        // Previous posts PREV_SLIDE to the page in the same way.
        app.until("PREV_SLIDE") { page.lastEvaluatedJavascript == "postEvent({\"type\":\"PREV_SLIDE\"})" }
    }
}
