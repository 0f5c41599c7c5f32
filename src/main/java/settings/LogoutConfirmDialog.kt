package settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.ActionsBinding
import app.dialog.BaseErrorDialogFragment
import app.dialog.ConfirmDialogViewModel

/**
 * The logout confirmation (UiEvent2.ConfirmationEvent.ShowLogoutConfirmation): cancel dismisses,
 * log out runs the event's callback (LogoutCallback) and dismisses.
 */
class LogoutConfirmDialog : BaseErrorDialogFragment() {
    override fun createContent(inflater: LayoutInflater, container: ViewGroup?, viewModel: ConfirmDialogViewModel): View {
        val binding = ActionsBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        binding.executePendingBindings()
        return binding.root
    }
}
