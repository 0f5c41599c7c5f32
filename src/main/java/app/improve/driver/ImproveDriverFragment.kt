/*
 * Shows a driver screen built from two string arguments. onCreate takes the fragment-scoped view
 * model and, when both ids exist, gives setIfAbsent a lambda that builds an ImproveDriverModule
 * for improveDriverState. onCreateView then binds that state to AppBarBinding and wires app bar
 * scrolling and toolbar back navigation.
 */
package app.improve.driver

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.comments2.OffsetChangedHandler
import app.databinding.AppBarBinding
import app.root.BaseFormFragment
import com.jalvevel.manager.ui.shared.setIfAbsent

class ImproveDriverFragment : BaseFormFragment() {

    // Static

    companion object {


    }

    // State

    lateinit var androidViewModel: ImproveDriverViewModel

    // Life cycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // View model setup

        androidViewModel = ViewModelProvider(this).get(ImproveDriverViewModel::class.java)

        val driverId = arguments?.getString("DRIVER_ID")
        val legacyDriverId = arguments?.getString("LEGACY_DRIVER_ID")

        if (legacyDriverId != null && driverId != null) {
            androidViewModel.improveDriverState.setIfAbsent {
                    // The provider result is cast, so any other type throws ClassCastException
                    // here.
                    ImproveDriverProvider(driverId, androidViewModel, legacyDriverId).invoke() as ImproveDriverModule
            }
        } else {
            // Without both driver ids there is nothing to show
            activity?.onBackPressed()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = AppBarBinding.inflate(inflater, container, false)

        // Binding setup
        binding.setLifecycleOwner(this)
        binding.setViewModel(androidViewModel.improveDriverState.get())
        // Applies the bound state now rather than on the next frame.
        binding.executePendingBindings()

        // App bar listener
        binding.appBar.addOnOffsetChangedListener(OffsetChangedHandler(binding))

        // Runs every time the view is created, including returns from the back stack.
        androidViewModel.trackEvent("driver")
        binding.header.toolbar.setNavigationOnClickListener(BackClickListener(this))

        return binding.root
    }
}
