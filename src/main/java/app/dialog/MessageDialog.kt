/*
 * Builds a plain alert dialog with only an OK button, taking its text from the dialog event that
 * the root dispatcher holds under the id given in the arguments.
 */
package app.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import app.presenter.DialogCommand
import com.jalvevel.manager.ui.root.RootEventDispatcher
import core.AppContainer

/** Shows a message the app has for the user (DialogCommand.Message), such as a mail link's answer. */
class MessageDialog : AppCompatDialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val root = AppContainer[requireActivity().application].viewComponent as RootEventDispatcher
        // An event that is absent or is not a Message leaves this null, and the dialog then shows
        // no text.
        val message = root.dialogEvent(arguments?.getString("DIALOG_EVENT_ID_KEY"))?.value as? DialogCommand.Message
        return AlertDialog.Builder(requireContext())
            .setMessage(message?.message)
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }
}
