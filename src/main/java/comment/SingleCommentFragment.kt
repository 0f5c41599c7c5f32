/*
 * Shows one comment. onCreate gets the CommentViewModel and, given a COMMENT_ID argument, hands a
 * CommentFactory to setIfAbsent on commentLiveData. onCreateView then binds the layout to whatever
 * that holder contains. Without a comment id, an error dialog is shown and the holder gets
 * nothing. Retry reloads through the same holder, and the toolbar's navigation button forwards to
 * the activity's back press. onCreate must run before the other members, because androidViewModel
 * is lateinit.
 */
package comment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.api.ErrorDialogs
import com.jalvevel.manager.R
import app.databinding.RecyclerToolbarBinding
import app.dialog.BackPressCallback
import app.root.BaseFormFragment
import com.jalvevel.manager.ui.shared.setIfAbsent

class SingleCommentFragment : BaseFormFragment() {
    companion object {
        internal const val COMMENT_ID = "COMMENT_ID"
        internal const val CONTEXT_ID = "CONTEXT_ID"
    }

    private lateinit var androidViewModel: CommentViewModel

    /** Loads the comment again, as the error view's retry does. */
    inner class RetryHandler {
        fun retry() {
            // Does nothing when the holder is empty, as after a missing comment id.
            androidViewModel.commentLiveData.get()?.loadComment()
        }
    }

    @JvmField val retryHandler = RetryHandler()

    private val backPressListener = object : BackPressCallback {
        override fun onBackPressed() {
            activity?.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        androidViewModel = ViewModelProvider(this).get(CommentViewModel::class.java)

        val commentId = arguments?.getString(COMMENT_ID)

        // Only a missing COMMENT_ID stops loading; CONTEXT_ID may be null and is passed on as it
        // is.
        if (commentId == null) ErrorDialogs.showError(androidViewModel.appComponent)
        else androidViewModel.commentLiveData.setIfAbsent(CommentFactory(androidViewModel, commentId, arguments?.getString(CONTEXT_ID)))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        androidViewModel.trackEvent("comment")
        val binding = DataBindingUtil.inflate<RecyclerToolbarBinding>(layoutInflater, R.layout.single_comment_fragment, container, false)

        // This lets LiveData expressions in the layout update while the fragment is active.
        binding.lifecycleOwner = this
        // Binds the holder's current content once; it is null if onCreate found no comment id.
        binding.setViewModel(androidViewModel.commentLiveData.get())
        // Flushes the bindings now, so the first frame already shows the view model.
        binding.executePendingBindings()

        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }

        return binding.root
    }
}
