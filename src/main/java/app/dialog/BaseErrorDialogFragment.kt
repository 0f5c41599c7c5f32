/*
 * Hosts a bottom-sheet dialog whose body comes from a subclass's createContent. onCreate obtains
 * the ConfirmDialogViewModel, so it must run before onCreateView reads the lateinit field.
 * onCreateView then hands the event id argument and a weak reference to this fragment to the view
 * model, and builds content only when that call returns true.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.lang.ref.WeakReference

/**
 * A [BottomSheetDialogFragment] whose content is created by [createContent].
 *
 * **Do not override onCreateView.** Instead, override the createContent function.
 */
abstract class BaseErrorDialogFragment : BottomSheetDialogFragment(), Dismissible {

    lateinit var viewModel: ConfirmDialogViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this).get(ConfirmDialogViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val dialogEventId = arguments?.getString("DIALOG_EVENT_ID_KEY")
        // A missing argument becomes an empty id; a false result returns null, which leaves the
        // sheet without content.
        if (!viewModel.handleSharedEvent(dialogEventId.orEmpty(), WeakReference(this))) return null

        return createContent(inflater, container, viewModel)
    }

    fun dismissDialog() {
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) =
        super.onCreateDialog(savedInstanceState)
            .also { it.setOnShowListener(BottomSheetShowListener(null)) }

    abstract fun createContent(inflater: LayoutInflater, container: ViewGroup?, viewModel: ConfirmDialogViewModel): View

}
