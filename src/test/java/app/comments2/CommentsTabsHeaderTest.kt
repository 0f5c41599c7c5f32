/*
 * Opens the comments tab from the app's start and checks the tabs fragment. It compares the
 * adapter's toolbar titles with the TabLayout labels, checks that the pager opens on the second
 * page, and checks that the header title follows the pager to the third page. Last it taps the
 * toolbar's navigation button and records the drawer's state changes. The binding is fetched with
 * DataBindingUtil.getBinding on the fragment's root view, and the !! fails the test if that view
 * has no binding.
 */
package app.comments2

import android.widget.ImageButton
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import app.databinding.CommentsTabBinding
import com.jalvevel.manager.R
import com.jalvevel.manager.ui.root.RunningApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The comments tabs screen: its tabs carry their lists' names, its header names the page shown, and its navigation icon opens the drawer. */
@RunWith(RobolectricTestRunner::class)
class CommentsTabsHeaderTest {
    private val app = RunningApp()

    @After
    fun stop() = app.stop()

    @Test
    fun theHeaderFollowsThePageAndTheNavigationIconOpensTheDrawer() {
        app.signedIn("manager@acme.example").start().until("the overview") { app.screen() == "overview_element" }
        app.activity.binding.bottomNavigation.selectedItemId = R.id.navigation_comments
        app.until("the comments") { app.screen() == "comments_element" && "Acknowledge" in app.texts() }
        val fragment = app.activity.supportFragmentManager.fragments.filterIsInstance<CommentsTabsFragment>().single()
        val binding = DataBindingUtil.getBinding<CommentsTabBinding>(fragment.requireView())!!
        assertEquals(listOf("Comments", "New comments", "Sensitive comments"), fragment.adapter!!.tabs.map { it.toolbarTitle })
        assertEquals(listOf("All", "New", "Sensitive"), (0 until binding.tabLayout.tabCount).map { binding.tabLayout.getTabAt(it)!!.text.toString() })
        // The pager opens on index 1, the New page, and the header shows that page's toolbar title
        // rather than its short tab label.
        assertEquals(1, binding.viewPager.currentItem)
        assertEquals("New comments", binding.header.titleView.text.toString())
        // Setting currentItem directly changes the page without a tab tap; the title update is not
        // immediate, hence the wait.
        binding.viewPager.currentItem = 2
        app.until("the third page's title") { binding.header.titleView.text.toString() == "Sensitive comments" }

        // The drawer starts sliding open (Robolectric draws no frames, so it never settles).
        val drawerStates = mutableListOf<Int>()
        // The listener is registered before the tap, so the first state change is recorded.
        app.activity.binding.drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerStateChanged(newState: Int) { drawerStates += newState }
        })
        // The navigation icon is taken to be the toolbar's only ImageButton child; single() fails
        // the test if there is none, or more than one.
        binding.header.toolbar.children.filterIsInstance<ImageButton>().single().performClick()
        assertEquals(listOf(DrawerLayout.STATE_SETTLING), drawerStates)
    }
}
