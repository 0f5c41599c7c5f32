package app.navigation

import android.view.View
import androidx.fragment.app.Fragment

/**
 * The toolbar's up arrow on a detail screen: goes back, as the back key does.
 */
class NavigationClickHandler(private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.activity?.onBackPressed()
    }
}
