package observers

import androidx.lifecycle.Observer
import app.presenter.NavigationTab
import com.jalvevel.manager.ui.root.RootActivity

/** Builds the bottom navigation from the tabs the signed-in user's rights allow. */
class PasswordResetEventObserver(private val activity: RootActivity) : Observer<LinkedHashSet<NavigationTab>> {
    override fun onChanged(value: LinkedHashSet<NavigationTab>) = activity.buildNavigation(value)
}
