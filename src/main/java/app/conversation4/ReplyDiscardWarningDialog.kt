/*
 * Supplies the body of a confirm-style error dialog by inflating a data-bound layout and binding
 * the given ConfirmDialogViewModel to it.
 */
package app.conversation4

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.ViewModelBinding5
import app.dialog.BaseErrorDialogFragment
import app.dialog.ConfirmDialogViewModel

class ReplyDiscardWarningDialog : BaseErrorDialogFragment() {

    override fun createContent(
        inflater: LayoutInflater,
        container: ViewGroup?,
        viewModel: ConfirmDialogViewModel
    ): View {
        val binding = ViewModelBinding5.inflate(inflater, container, false)
        // The lifecycle owner lets LiveData in the view model update the layout, and
        // executePendingBindings applies the values before the view is returned.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        binding.executePendingBindings()
        return binding.root
    }
}
