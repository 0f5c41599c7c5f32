/*
 * A bottom sheet bound to AcknowledgementsViewModel. onCreate obtains the view model scoped to
 * this fragment. onCreateView inflates and binds the layout only after the view model accepts the
 * event id passed in the arguments.
 */
package com.jalvevel.manager.ui.comment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.CommentBinding2
import app.dialog.Dismissible
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalvevel.manager.R
import java.lang.ref.WeakReference

/** How often a comment was acknowledged with each reaction (UiEvent2.ShowAcknowledgementCounts). */
class AcknowledgementCountsDialog : BottomSheetDialogFragment(), Dismissible {
    private lateinit var viewModel: AcknowledgementsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[AcknowledgementsViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // No view is created when the id argument is missing or when handleSharedEvent refuses it.
        val id = arguments?.getString("DIALOG_EVENT_ID_KEY") ?: return null
        if (!viewModel.handleSharedEvent(id, WeakReference(this))) return null
        return DataBindingUtil.inflate<CommentBinding2>(inflater, R.layout.dialog_acknowledge_counts, container, false).apply {
            // The lifecycle owner lets the binding follow lifecycle-aware values, and
            // executePendingBindings fills the views before the root is returned.
            lifecycleOwner = this@AcknowledgementCountsDialog
            setViewModel(viewModel)
            executePendingBindings()
        }.root
    }

    /**
     * Dismissing still works after the state has been saved, where a plain dismiss would throw.
     */
    override fun dismiss() = dismissAllowingStateLoss()
}
