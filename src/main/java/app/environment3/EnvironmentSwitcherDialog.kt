/*
 * Shows a bottom sheet for switching environments. Its content is built only when
 * EnvironmentSwitcherViewModel accepts the event id from the fragment arguments. The view model is
 * fetched in onCreate and must exist before onCreateView binds it. dismissDialog gives callers a
 * named way to close the sheet.
 */
package app.environment3

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.databinding.EnvironmentBinding
import app.dialog.BottomSheetShowListener
import app.dialog.Dismissible
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.lang.ref.WeakReference

class EnvironmentSwitcherDialog
	: BottomSheetDialogFragment(), Dismissible
{
	// Set in onCreate. Accessing it earlier throws.
	lateinit var viewModel: EnvironmentSwitcherViewModel




	// region BottomSheetDialogFragment + Lifecycle

	override fun onCreate(savedInstanceState: Bundle?)
	{
		super.onCreate(savedInstanceState)

		// Fragment-scoped, so the instance is kept across configuration changes.
		viewModel = ViewModelProvider(this).get(EnvironmentSwitcherViewModel::class.java)
	}


	override fun onCreateView(
			inflater: LayoutInflater,
			container: ViewGroup?,
			savedInstanceState: Bundle?
	): View? =
			if (arguments?.getString("DIALOG_EVENT_ID_KEY").let { eventId ->
					viewModel.handleSharedEvent(eventId.orEmpty(), WeakReference(this))
				})
			{
				// Reached only when handleSharedEvent returns true. A missing arguments bundle or
				// key reaches it as an empty string through orEmpty, not as null.
				val binding = EnvironmentBinding.inflate(inflater, container, false)

				binding.lifecycleOwner = this
				binding.viewModel = viewModel
				// This binds immediately so the sheet opens with its values already applied.
				binding.executePendingBindings()

				binding.root
			}
			else null


	// A public wrapper that calls dismiss on this fragment.
	fun dismissDialog()
	{
		dismiss()
	}


	override
	fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
			(super.onCreateDialog(savedInstanceState) as BottomSheetDialog).also { dialog ->
				dialog.setOnShowListener(BottomSheetShowListener(null))
			}

	// endregion
}
