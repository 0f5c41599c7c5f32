package extensions

import android.app.Application
import app.dialog.ApplicationComponent
import com.jalvevel.manager.R
import core.AppContainer
import tabs.NavigationSection

/** The app's component, which hands out the root dispatcher the screens talk to. */
fun Application.viewModelComponent(): ApplicationComponent = AppContainer[this]

/** The bottom navigation item of a section. */
fun menuIdOf(section: NavigationSection): Int? = when (section) {
    NavigationSection.Comments -> R.id.navigation_comments
}
