/*
 * Shows a bottom sheet whose layout depends on which kind of view model ManageDriverViewModel
 * holds. onCreate obtains the fragment-scoped ManageDriverViewModel. onCreateView passes it the
 * argument event id and, when handleSharedEvent accepts it, reads its dialog reference. It then
 * inflates BaseScreenBinding for a LegacyDriverViewModel or SectionBinding for a
 * PriorityDriverViewModel, binding that inner view model.
 */
package dialog.managedriver

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.databinding.BaseScreenBinding
import app.databinding.SectionBinding
import app.dialog.BottomSheetShowListener
import app.dialog.Dismissible
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.lang.ref.WeakReference

class DriverPriorityDialog : BottomSheetDialogFragment(), Dismissible {
    lateinit var androidViewModel: ManageDriverViewModel

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        androidViewModel = ViewModelProvider(this).get(ManageDriverViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val eventId = arguments?.getString("DIALOG_EVENT_ID_KEY")
        if (androidViewModel.handleSharedEvent(eventId, WeakReference(this))) {

            // The !! throws if the dialog reference is empty, and any other type falls to null,
            // leaving the sheet without a content view.
            return when (val r = androidViewModel.dialog.get()!!) {
                is LegacyDriverViewModel -> {
                    androidViewModel.trackEvent("TODO")

                    BaseScreenBinding
                        .inflate(inflater, container, false)
                        .apply {
                            lifecycleOwner = this@DriverPriorityDialog
                            setViewModel(r)
                            // Applies the bindings now so the returned view is already filled in.
                            executePendingBindings()
                        }
                        .root
                }
                is PriorityDriverViewModel -> {
                    androidViewModel.trackEvent("TODO")

                    SectionBinding
                        .inflate(inflater, container, false)
                        .apply {
                            lifecycleOwner = this@DriverPriorityDialog
                            setViewModel(r)
                            executePendingBindings()
                        }
                        .root
                }
                else -> null
            }
        }

        return null
    }

    override fun dismiss() {
        // Uses the standard dismissal, which requires that the host state has not been saved yet.
        super.dismiss()
    }

    private companion object {}

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        // Builds the sheet with this fragment's theme and registers the shared show listener on
        // it.
        return Sheet(requireContext(), theme).apply {
            setOnShowListener(BottomSheetShowListener(view))
        }
    }

    class Sheet(context: Context, theme: Int) : BottomSheetDialog(context, theme) {
    }
}
