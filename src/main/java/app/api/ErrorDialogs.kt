package app.api

import app.dialog.AppDependencies
import app.presenter.DialogCommand
import com.jalvevel.manager.R

/** Error dialogs a screen shows when it can't start. */
object ErrorDialogs {
    /** Shows the app's generic error message. */
    @JvmStatic
    fun showError(component: AppDependencies) =
        component.viewComponent.showDialog(DialogCommand.Message(component.stringResources.getString(R.string.api_error_description_unknown)))
}
