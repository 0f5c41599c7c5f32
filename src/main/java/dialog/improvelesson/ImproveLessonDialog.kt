/*
 * Shows a bottom sheet whose content is bound to an ImproveLessonViewModel scoped to this
 * fragment. onCreate creates the view model. onCreateView then hands it the event id from the
 * arguments, and inflates and binds the detail layout only if handleSharedEvent accepts that id.
 */
package dialog.improvelesson

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.databinding.DetailBinding
import app.dialog.BottomSheetShowListener
import app.dialog.Dismissible
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.lang.ref.WeakReference

class ImproveLessonDialog : BottomSheetDialogFragment(), Dismissible {
    lateinit var viewModel: ImproveLessonViewModel

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        viewModel = ViewModelProvider(this).get(ImproveLessonViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val eventId = arguments?.getString("DIALOG_EVENT_ID_KEY")

        // A weak reference is passed so the view model does not keep the fragment alive. A false
        // result leaves the sheet with no content view.
        if (viewModel.handleSharedEvent(eventId, WeakReference(this))) {
            viewModel.trackEvent("microCourseLesson")

            return DetailBinding
                .inflate(inflater, container, false)
                .apply {
                    lifecycleOwner = this@ImproveLessonDialog
                    setViewModel(this@ImproveLessonDialog.viewModel)
                    executePendingBindings()
                }
                .root
        }

        return null
    }

    override fun dismiss() {
        // Dismisses even after the host state has been saved, where plain dismiss would throw.
        dismissAllowingStateLoss()
    }

    private companion object {}

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        return Sheet(requireContext(), theme).apply {
            setOnShowListener(BottomSheetShowListener(view))
        }
    }

    class Sheet(context: Context, theme: Int) : BottomSheetDialog(context, theme) {
    }
}
