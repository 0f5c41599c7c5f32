package app.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.FragmentBaseBinding
import com.jalvevel.manager.R

/** Asks before signing out (UiEvent2.ConfirmationEvent.ShowLogoutConfirmation). */
class LogoutConfirmDialog : BaseErrorDialogFragment() {
    override fun createContent(inflater: LayoutInflater, container: ViewGroup?, viewModel: ConfirmDialogViewModel): View =
        DataBindingUtil.inflate<FragmentBaseBinding>(inflater, R.layout.dialog_logout_confirm, container, false).apply {
            lifecycleOwner = this@LogoutConfirmDialog
            setViewModel(viewModel)
            executePendingBindings()
        }.root
}
