/*
 * Shows an error bottom sheet bound to an ErrorDialogViewModel. The view model is fetched in
 * onCreate. onCreateView then passes it the event id argument and a weak reference to this
 * fragment, and inflates and binds the error layout only when it accepts the event. The dialog
 * expands fully when shown.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.databinding.ErrorFrameBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.lang.ref.WeakReference

class ErrorDialogFragment : BottomSheetDialogFragment(), Dismissible {

    lateinit var viewModel: ErrorDialogViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this).get(ErrorDialogViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val dialogEventId = arguments?.getString("DIALOG_EVENT_ID_KEY")
        // An absent id is passed as an empty string; a false result leaves the fragment without a
        // view.
        if (!viewModel.handleSharedEvent(dialogEventId.orEmpty(), WeakReference(this))) return null

        // The binding gets the view model, whose dialog state the error view shows.
        return ErrorFrameBinding.inflate(inflater, container, false).also { binding ->
            binding.setItem(viewModel)
            binding.executePendingBindings()
        }.root
    }

    fun dismissDialog() {
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) =
        super.onCreateDialog(savedInstanceState)
            .also { it.setOnShowListener(BottomSheetShowListener(null)) }

}
