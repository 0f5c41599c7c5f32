/*
 * Shows the conversation screen for one comment. onCreate reads the comment id, context id,
 * refresh flag and optional pre-selected message kind from the arguments, then stores a
 * ConversationCreator in the view model's conversationState. onCreateView binds whatever that
 * state holds to the layout. The view model is scoped to the fragment through ViewModelProvider,
 * so a fragment recreated after a configuration change finds the same state. isEnabled reports
 * availability by deferring to the presenter's reply input.
 */
package app.conversation4

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.api.RootNavigationHelper
import app.conversation2.MessageKind
import app.databinding.ConversationBinding2
import app.dialog.Availability
import app.dialog.BackPressCallback
import app.dialog.hideKeyboard
import app.root.BaseFormFragment
import com.jalvevel.manager.ui.conversation.ConversationCreator
import com.jalvevel.manager.ui.shared.setIfAbsent

class ConversationFragment : BaseFormFragment(), Availability {
    companion object {
        const val COMMENT_ID = "COMMENT_ID"
        const val CONTEXT_ID = "CONTEXT_ID"
        const val FORCE_REFRESH = "FORCE_REFRESH"
        const val PRE_SELECTED_STATE = "PRE_SELECTED_STATE"
    }

    /**
     * Assigned first thing in onCreate, before any early return, so isEnabled and onCreateView can
     * read it.
     */
    internal lateinit var androidViewModel: ConversationAndroidViewModel

    /**
     * Handed to ConversationCreator so its code can trigger the activity's back press. When the
     * fragment has no activity, the safe call does nothing.
     */
    private val backPressCallback = object : BackPressCallback {
        override fun onBackPressed() {
            activity?.onBackPressed()
        }
    }

    // Hides the keyboard, then lets the reply input answer.
    override fun isEnabled(): Boolean {
            hideKeyboard()
            // Returns false when no presenter is stored or the presenter has no input presenter.
            return androidViewModel.conversationState.get()?.inputPresenter?.isEnabled() ?: false
        }

    @Suppress("SENSELESS_COMPARISON")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        androidViewModel = ViewModelProvider(this).get(ConversationAndroidViewModel::class.java)

        val commentId = arguments?.getString(COMMENT_ID)
        val issueId = arguments?.getString(CONTEXT_ID)
        // Bundle.getBoolean already yields false for a missing key, so the elvis only covers a
        // null arguments bundle.
        val forceRefresh = arguments?.getBoolean(FORCE_REFRESH) ?: false
        // The safe cast gives null when the value is missing or is of another type.
        val preSelectedState = arguments?.getSerializable(PRE_SELECTED_STATE) as? MessageKind

        // Without a comment id the conversation can't be shown, so go back to the root.
        if (commentId == null) {
            RootNavigationHelper.backToRoot(androidViewModel.getRootNavigator())
            // Returning here leaves conversationState untouched, so if nothing was stored earlier,
            // onCreateView returns null instead of inflating.
            return
        }

        androidViewModel.conversationState
            .setIfAbsent(
                ConversationCreator(commentId, issueId, preSelectedState, androidViewModel, backPressCallback, forceRefresh)
            )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Nothing to show while there is no presenter.
        val presenter = androidViewModel.conversationState.get() ?: return null

        val binding = ConversationBinding2.inflate(layoutInflater, container, false)
        binding.lifecycleOwner = this
        binding.setViewModel(presenter)
        binding.executePendingBindings()
        // Runs on every view creation, so coming back to this fragment from the back stack logs
        // the event again.
        androidViewModel.trackEvent("conversation")

        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }

        return binding.root
    }
}
