/*
 * Supplies the content of the close-survey warning dialog by inflating its layout and binding the
 * given ConfirmDialogViewModel to it.
 */
package app.survey

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.ViewModelBinding3
import app.dialog.BaseErrorDialogFragment
import app.dialog.ConfirmDialogViewModel

class CloseSurveyWarningDialog : BaseErrorDialogFragment() {
    override fun createContent(
        inflater: LayoutInflater,
        container: ViewGroup?,
        viewModel: ConfirmDialogViewModel
    ): View = ViewModelBinding3.inflate(inflater, container, false).apply {
        // The dialog is the lifecycle owner, and pending bindings run at once so the bound values
        // appear on first draw.
        lifecycleOwner = this@CloseSurveyWarningDialog
        setViewModel(viewModel)
        executePendingBindings()
    }.root
}
