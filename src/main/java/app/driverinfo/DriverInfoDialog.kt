/*
 * Shows a bottom sheet of driver information, but only when the view model accepts the event id
 * passed in the fragment arguments. onCreate must run first because it sets the lateinit view
 * model that onCreateView and the data binding read. If handleSharedEvent returns false, the
 * fragment supplies no content view.
 */
package app.driverinfo

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.databinding.ItemListBinding
import app.dialog.BottomSheetShowListener
import app.dialog.Dismissible
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.lang.ref.WeakReference

class DriverInfoDialog
	: BottomSheetDialogFragment(), Dismissible
{
	// Assigned in onCreate. Reading it before then throws UninitializedPropertyAccessException.
	lateinit var viewModel: DialogViewModel




	// region BottomSheetDialogFragment + Lifecycle

	override fun onCreate(savedInstanceState: Bundle?)
	{
		super.onCreate(savedInstanceState)

		// The provider is scoped to this fragment, so the same instance is returned after a
		// configuration change.
		viewModel = ViewModelProvider(this).get(DialogViewModel::class.java)
	}


	override fun onCreateView(
			inflater: LayoutInflater,
			container: ViewGroup?,
			savedInstanceState: Bundle?
	): View? =
			if (arguments?.getString("DIALOG_EVENT_ID_KEY").let { eventId ->
					viewModel.handleSharedEvent(eventId, WeakReference(this))
				})
			{
				// This branch runs only when handleSharedEvent returns true. The eventId it
				// receives may be null, because let runs even when arguments or the key is
				// missing.
				val binding = ItemListBinding.inflate(inflater, container, false)

				// Without a lifecycle owner, LiveData-backed binding expressions would not update.
				binding.lifecycleOwner = this
				binding.setViewModel(viewModel)
				// This forces the bound values into the views before the root is returned.
				binding.executePendingBindings()

				binding.root
			}
			else null


	override fun dismiss()
	{
		super.dismiss()
	}


	override
	fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
			(super.onCreateDialog(savedInstanceState) as BottomSheetDialog).also { dialog ->
				dialog.setOnShowListener(BottomSheetShowListener(view))
			}

	// endregion
}
