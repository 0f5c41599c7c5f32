/*
 * Shows a conversation built from the template id in the fragment's arguments inside a data-bound
 * layout. onCreate creates the view model and stores the conversation that onCreateView later
 * binds, so it must run first. Back navigation is forwarded to the host activity.
 */
package app.conversation3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.api.RootNavigationHelper
import app.databinding.PersonalConversationBinding
import app.dialog.Availability
import app.dialog.BackPressCallback
import app.dialog.BackPressSupport
import app.root.BaseFormFragment
import com.jalvevel.manager.ui.shared.setIfAbsent

class PersonalConversationFragment : BaseFormFragment(), Availability {

    /**
     * Set in onCreate; onCreateView and isEnabled rely on that.
     */
    private lateinit var androidViewModel: PersonalConversationViewModel

    /**
     * Handed to the conversation factory so the conversation can trigger the activity's back
     * press.
     */
    private val backPressListener = object : BackPressCallback {
        override fun onBackPressed() {
            activity?.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        androidViewModel = ViewModelProvider(this).get(PersonalConversationViewModel::class.java)

        val templateId = arguments?.getString("TEMPLATE_ID_CHANGE")

        // Without a template id no conversation is created, and navigation returns to the root
        // screen instead.
        if (templateId == null) {
            RootNavigationHelper.backToRoot(androidViewModel.getRootNavigator())
        } else {
            androidViewModel.conversation.setIfAbsent(ConversationFactory(templateId, androidViewModel, backPressListener))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = PersonalConversationBinding.inflate(layoutInflater, container, false)
        // The binding observes the paged list, which loads only while an owner observes it.
        binding.lifecycleOwner = this

        binding.setViewModel(androidViewModel.conversation.get())
        binding.executePendingBindings()
        androidViewModel.trackEvent("personal_conversation_screen")
        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        return binding.root
    }

    override fun isEnabled(): Boolean {
        BackPressSupport.dispatch(this)
        // Yields false when no conversation or paging is set; otherwise whatever goBack returns.
        return androidViewModel.conversation.get()?.paging?.goBack() ?: false
    }

    companion object
}
