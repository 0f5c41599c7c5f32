/*
 * Shows a filter bottom sheet backed by a fragment-scoped ResourcesFilterViewModel. The view model
 * gets the event id and a weak reference to this fragment as a Dismissible. If it returns false,
 * no view is built. Otherwise an "improveFilter" event is tracked and the layout is bound. The
 * dialog is a ThemedFilterDialog whose show listener receives the fragment view.
 */
package app.resources2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.databinding.ReviewFooterBinding
import app.dialog.Dismissible
import app.dialog.BottomSheetShowListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalvevel.manager.R
import java.lang.ref.WeakReference

class ResourcesFilterDialog : BottomSheetDialogFragment(), Dismissible {
    private lateinit var viewModel: ResourcesFilterViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[ResourcesFilterViewModel::class.java]
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        val id = this.arguments?.getString("DIALOG_EVENT_ID_KEY")
        // A null id is passed on unchanged. The weak reference keeps the view model from holding
        // the fragment in memory.
        if (!viewModel.handleSharedEvent(id, WeakReference(this))) return null

        // This is tracked only once the event is accepted.
        viewModel.trackEvent("improveFilter")
        val binding = ReviewFooterBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        binding.executePendingBindings()
        return binding.root
    }

    override fun dismiss() {
        // Allowing state loss keeps a dismiss that comes after the state is saved from throwing.
        dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) =
            ThemedFilterDialog(requireContext(), theme ).also {
                // The listener is given `view` as it is when the dialog is created, not when it is
                // shown.
                it.setOnShowListener(BottomSheetShowListener(view))
            }

    /**
     * This adds nothing to BottomSheetDialog beyond its own type.
     */
    class ThemedFilterDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme)

    private companion object
}
