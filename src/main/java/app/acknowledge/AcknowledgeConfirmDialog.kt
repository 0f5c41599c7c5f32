package app.acknowledge

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.ViewModelProvider
import app.databinding.AcknowledgeModelBinding
import app.dialog.Dismissible
import java.lang.ref.WeakReference

/**
 * Asks before acknowledging a comment (DialogCommand.ShowAcknowledgeConfirmation): the reaction's
 * icon and label, a "don't ask again" switch, cancel and confirm. Confirm answers
 * Confirmed(don't ask again); cancel, back and a tap outside answer Dismissed.
 */
class AcknowledgeConfirmDialog : AppCompatDialogFragment(), Dismissible {
    private lateinit var viewModel: AcknowledgeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[AcknowledgeViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val id = arguments?.getString("DIALOG_EVENT_ID_KEY") ?: return null
        if (!viewModel.handleSharedEvent(id, WeakReference(this))) return null
        val binding = AcknowledgeModelBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        binding.setModel(viewModel)
        binding.executePendingBindings()
        return binding.root
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.onCancel.invoke()
    }

    override fun dismiss() {
        dismissAllowingStateLoss()
    }
}
