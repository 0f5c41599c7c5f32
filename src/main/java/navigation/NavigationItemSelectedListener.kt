/*
 * Turns a picked bottom navigation item into the element of its tab and has the root activity's
 * presenter view model show it. Only the five known item ids show anything.
 */
package navigation

import android.view.MenuItem
import app.presenter.DisplayElement
import app.presenter.SolbeTecElement
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalvevel.manager.R
import com.jalvevel.manager.ui.root.RootActivity

/** Shows the tab's screen when its bottom navigation item is picked. */
class NavigationItemSelectedListener(private val activity: RootActivity) : BottomNavigationView.OnNavigationItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Any other id returns false at once, so nothing is shown and the item is not marked as
        // selected.
        val element = when (item.itemId) {
            R.id.navigation_overview -> DisplayElement.OverviewElement.INSTANCE
            R.id.navigation_comments -> DisplayElement.CommentsElement.INSTANCE
            R.id.navigation_improve -> DisplayElement.ImproveElement.INSTANCE
            R.id.navigation_survey -> DisplayElement.SurveyElement.INSTANCE
            // The personal comments tab is shown through SolbeTecElement, not through a
            // DisplayElement member like the other four.
            R.id.navigation_personal_comments -> SolbeTecElement.INSTANCE
            else -> return false
        }
        activity.presenterViewModel.showDisplay(element)
        // Returning true tells the bottom navigation to mark the picked item as selected.
        return true
    }
}
