/*
 * Shows a bottom sheet that the user cannot close by back press or by touching outside it, bound
 * to a fragment-scoped FilterDialogViewModel that is handed the event id from the fragment
 * arguments before the layout is inflated and bound.
 */
package app.deprecated

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.databinding.ClickableLabelBinding2
import app.dialog.BottomSheetShowListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalvevel.manager.R
import java.lang.ref.WeakReference

class AppDeprecatedDialog : BottomSheetDialogFragment() {
    private lateinit var viewModel: FilterDialogViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView, which reads the lateinit viewModel.
        viewModel = ViewModelProvider(this)[FilterDialogViewModel::class.java]
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val id = this.arguments?.getString("DIALOG_EVENT_ID_KEY")
        // A missing argument becomes an empty string, the reference handed over is empty rather
        // than this fragment, and the result is not checked.
        viewModel.handleSharedEvent(id.orEmpty(), WeakReference(null))
        val binding = ClickableLabelBinding2.inflate(inflater, container, false)
        // The owner lets the binding observe lifecycle-aware values, and executePendingBindings
        // applies them before the root is returned.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.executePendingBindings()
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // Cancelling is blocked on both the fragment and the dialog.
        isCancelable = false

        // The listener is given null instead of a view.
        dialog.setOnShowListener(BottomSheetShowListener(null))
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        return dialog
    }

}
