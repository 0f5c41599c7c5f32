/*
 * Bottom-sheet host for the comment filter. onCreateView passes the event id from the arguments
 * and a weak reference to this sheet to FilterSelectionViewModel, then binds the layout to it. The
 * dialog checks the view model before handling back, and cancelling the sheet calls refresh on it.
 */
package app.filter2

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.databinding.FrameContentBinding
import app.dialog.BottomSheetShowListener
import app.dialog.Dismissible
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.lang.ref.WeakReference

/**
 * The comment filter sheet (UiEvent2.ShowFilterSelector): the filter sections and the driver
 * list, with reset, cancel and apply. Back first leaves the driver list; closing the sheet any
 * other way than apply discards the unsaved choices.
 */
class FilterDialog : BottomSheetDialogFragment(), Dismissible {
    private lateinit var viewModel: FilterSelectionViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[FilterSelectionViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Without an event id, or when the view model does not accept it, no content view is
        // created.
        val id = arguments?.getString("DIALOG_EVENT_ID_KEY") ?: return null
        if (!viewModel.handleSharedEvent(id, WeakReference(this))) return null
        val binding = FrameContentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        binding.executePendingBindings()
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) = object : BottomSheetDialog(requireContext(), theme) {
        @Suppress("OVERRIDE_DEPRECATION")
        override fun onBackPressed() {
            // While isEnabled is true, the press is swallowed here and the sheet stays open.
            if (!viewModel.isEnabled()) super.onBackPressed()
        }
    }.also { it.setOnShowListener(BottomSheetShowListener(view)) }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.refresh()
    }

    override fun dismiss() {
        // Every dismiss, including one through Dismissible, skips the saved-state check, so
        // closing after onSaveInstanceState does not throw.
        dismissAllowingStateLoss()
    }
}
