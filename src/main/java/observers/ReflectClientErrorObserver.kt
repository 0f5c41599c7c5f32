/*
 * Opens a dialog for each dialog command event the root activity receives. The event must first be
 * consumed through the presenter view model, and only known commands map to a dialog.
 */
package observers

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.Observer
import app.acknowledge.AcknowledgeConfirmDialog
import app.dialog.MessageDialog
import app.presenter.DialogCommand
import app.root.UiEvent
import com.jalvevel.manager.ui.root.RootActivity
import ui.linkconfirm.OpenLinkConfirmDialog

/** Opens the dialog a DialogCommand asks for, once per event, as GeneralErrorObserver does for UiEvent2. */
class ReflectClientErrorObserver(private val activity: RootActivity) : Observer<UiEvent<DialogCommand>> {
    override fun onChanged(value: UiEvent<DialogCommand>) {
        // If consumeEvent does not accept the event, the method returns, so no dialog opens for
        // it.
        if (!activity.presenterViewModel.consumeEvent(value)) return
        // Commands other than the three listed return without opening a dialog.
        val dialog: AppCompatDialogFragment = when (value.value) {
            is DialogCommand.ShowAcknowledgeConfirmation -> AcknowledgeConfirmDialog()
            is DialogCommand.ShowOpenLinkConfirmation -> OpenLinkConfirmDialog()
            is DialogCommand.Message -> MessageDialog()
            else -> return
        }
        // The event id is passed to showDialog together with the dialog.
        activity.showDialog(dialog, value.eventId)
    }
}
