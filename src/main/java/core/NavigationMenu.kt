package core

import app.presenter.DisplayElement
import app.presenter.SolbeTecElement
import com.jalvevel.manager.R

/** The bottom navigation item of a tab's screen; screens that are no tab have none. */
object NavigationMenu {
    @JvmStatic
    fun itemIdFor(element: DisplayElement): Int? = when (element) {
        is DisplayElement.OverviewElement -> R.id.navigation_overview
        is DisplayElement.CommentsElement -> R.id.navigation_comments
        is DisplayElement.ImproveElement -> R.id.navigation_improve
        is DisplayElement.SurveyElement -> R.id.navigation_survey
        is SolbeTecElement -> R.id.navigation_personal_comments
        else -> null
    }
}
