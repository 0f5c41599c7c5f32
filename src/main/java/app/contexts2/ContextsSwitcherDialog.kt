package app.contexts2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.databinding.ListBinding2
import app.dialog.BottomSheetHelper
import app.dialog.Dismissible
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.lang.ref.WeakReference

/**
 * The context switcher (UiEvent2.ShowContextSelector): lists the contexts of the event's
 * interactor; tapping one switches to it and closes the sheet.
 */
class ContextsSwitcherDialog : BottomSheetDialogFragment(), Dismissible {
    lateinit var viewModel: ContextsSwitcherViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(ContextsSwitcherViewModel::class.java)
    }

    // An event id that doesn't match the pending event leaves no view; the view model dismisses.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        if (viewModel.handleSharedEvent(arguments?.getString("DIALOG_EVENT_ID_KEY").orEmpty(), WeakReference(this))) {
            val binding = ListBinding2.inflate(inflater, container, false)
            binding.lifecycleOwner = this
            binding.setViewModel(viewModel)
            binding.executePendingBindings()
            binding.root
        } else null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.let { BottomSheetHelper.attachShowListener(it, view) }
    }
}
