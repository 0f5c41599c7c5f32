/*
 * Shows a bottom sheet bound to a view model that the fragment takes from its own
 * ViewModelProvider. onCreateView builds the layout only when the argument's event id is accepted
 * by handleSharedEvent; a missing id or a refused one returns null, so no content is drawn.
 */
package app.acknowledge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.ContentLayoutBinding
import app.dialog.Dismissible
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalvevel.manager.R
import java.lang.ref.WeakReference

/** Who can read a comment (UiEvent2.ShowCommentDetails): the comment's header and its managers. */
class AnswerDetailsDialog : BottomSheetDialogFragment(), Dismissible {
    private lateinit var viewModel: AnswerViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[AnswerViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val id = arguments?.getString("DIALOG_EVENT_ID_KEY") ?: return null
        // The fragment is handed over through a WeakReference, so the view model never holds it
        // strongly.
        if (!viewModel.handleSharedEvent(id, WeakReference(this))) return null
        return DataBindingUtil.inflate<ContentLayoutBinding>(inflater, R.layout.dialog_message_details, container, false).apply {
            lifecycleOwner = this@AnswerDetailsDialog
            setModel(viewModel)
            executePendingBindings()
        }.root
    }

    /**
     * Dismissing allows state loss, so a dismiss that arrives after the host saved its state does
     * not throw.
     */
    override fun dismiss() = dismissAllowingStateLoss()
}
