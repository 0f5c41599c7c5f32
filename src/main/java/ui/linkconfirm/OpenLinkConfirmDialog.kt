/*
 * Shows the link confirmation only when its view model accepts the shared event whose id the
 * arguments carry. The view model is made in onCreate, so it exists when onCreateView hands it the
 * id and the dialog, then binds the layout to the handler held in the view model's dialog state.
 */
package ui.linkconfirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.AbstractHandlerBinding
import app.dialog.Dismissible
import com.jalvevel.manager.R
import java.lang.ref.WeakReference

/**
 * Offers to sign out and continue when a mail link is for another address
 * (DialogCommand.ShowOpenLinkConfirmation).
 */
class OpenLinkConfirmDialog : AppCompatDialogFragment(), Dismissible {
    private lateinit var viewModel: LinkChangeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[LinkChangeViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With no event id in the arguments no view is built.
        val id = arguments?.getString("DIALOG_EVENT_ID_KEY") ?: return null
        // The weak reference lets the view model reach the dialog without keeping it from being
        // collected; a refused event also leaves the dialog without a view.
        if (!viewModel.handleSharedEvent(id, WeakReference(this))) return null
        return DataBindingUtil.inflate<AbstractHandlerBinding>(inflater, R.layout.dialog_open_link_confirm, container, false).apply {
            lifecycleOwner = this@OpenLinkConfirmDialog
            setHandler(viewModel.dialogState.get())
            executePendingBindings()
        }.root
    }

    /**
     * Going through dismissAllowingStateLoss means a dismiss that comes after the fragment's state
     * was saved does not throw.
     */
    override fun dismiss() = dismissAllowingStateLoss()
}
