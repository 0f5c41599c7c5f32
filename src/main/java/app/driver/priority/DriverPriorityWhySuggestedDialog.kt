/*
 * Shows a bottom sheet only when the view model accepts the event id from the fragment arguments,
 * then inflates the content and binds it to view model data. The view model is created in
 * onCreate, before onCreateView reads it, and the sheet is a WhySuggestedSheetDialog with a show
 * listener attached.
 */
package app.driver.priority

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.databinding.ContentFrameBinding
import app.dialog.BottomSheetShowListener
import app.dialog.Dismissible
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.lang.ref.WeakReference

class DriverPriorityWhySuggestedDialog : BottomSheetDialogFragment(), Dismissible {

    /**
     * Set in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: PriorityDialogViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(PriorityDialogViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Null when there are no arguments or the key is absent; passed to the view model
        // unchanged.
        val sharedDialogEventId = arguments?.getString("DIALOG_EVENT_ID_KEY")
        // No view is built when the shared dialog event is not accepted
        if (!viewModel.handleSharedEvent(sharedDialogEventId, WeakReference(this))) return null
        viewModel.trackEvent("TODO")
        return ContentFrameBinding.inflate(inflater, container, false).let {
            // Lets LiveData in the binding update with this fragment's lifecycle.
            it.lifecycleOwner = this
            it.setViewModel(viewModel.priorityLiveData.get())
            // Applies the bindings now, so the root is filled in before it is returned.
            it.executePendingBindings()
            it.root
        }
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return WhySuggestedSheetDialog(requireContext(), theme)
            .also { it.setOnShowListener(BottomSheetShowListener(view)) }
    }

    private companion object {

    }
}
