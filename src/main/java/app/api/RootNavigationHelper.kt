package app.api

import com.jalvevel.manager.ui.root.RootEventDispatcher

/** Takes a screen that can't be shown back to the root screen's tabs. */
object RootNavigationHelper {
    /** Builds the navigation again (its first tab shows); the app's state is kept. */
    @JvmStatic
    fun backToRoot(root: RootEventDispatcher) = root.sendToggle(false)
}
