/*
 * Shows a toolbar screen. onCreate takes a fragment-scoped QuaneTiaViewModel and gives setIfAbsent
 * a lambda that builds a presenter from QuaneTiaFactory for presenterLiveData. onCreateView
 * inflates ToolbarBinding, binds that presenter, tracks an event and wires toolbar navigation.
 * Android calls onCreate first, so the lateinit view model is set before onCreateView reads it.
 */
package quanetia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.comments.driver2.ToolbarNavigationListener
import app.databinding.ToolbarBinding
import app.dialog.BackPressCallback
import app.root.BaseFormFragment
import com.jalvevel.manager.ui.shared.setIfAbsent

class QuaneTiaFragment : BaseFormFragment() {

    // Static

    companion object {

    }

    // State

    lateinit var androidViewModel: QuaneTiaViewModel

    private val backPressListener: BackPressCallback = object : BackPressCallback {
        override fun onBackPressed() {
            activity?.onBackPressed()
        }
    }

    // Life Cycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        androidViewModel = ViewModelProvider(this)
                .get(QuaneTiaViewModel::class.java)

        androidViewModel
                .presenterLiveData
                .setIfAbsent {
                        // The factory result is cast, so any other type throws ClassCastException
                        // here.
                        QuaneTiaFactory(
                                androidViewModel
                        ).invoke() as QuaneTiaPresenter
                }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ToolbarBinding.inflate(inflater, container, false)
        binding.setLifecycleOwner(this)
        // Reads the presenter stored in onCreate; the next call applies it at once instead of on
        // the next frame.
        binding.setPresenter(androidViewModel.presenterLiveData.get())
        binding.executePendingBindings()

        // Runs on every view creation, so returning from the back stack tracks again.
        androidViewModel.trackEvent("improve_all_driver")
        binding.toolbar.setNavigationOnClickListener(ToolbarNavigationListener(this))

        return binding.root
    }
}
