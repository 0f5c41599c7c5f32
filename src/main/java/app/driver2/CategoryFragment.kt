/*
 * Hosts the driver screen in a tab pager. onCreate builds the driver view model once into the
 * Android view model's holder, which survives configuration changes. onCreateView binds that
 * model, wires the pager, app bar and toolbar, and records the visit. The page callback registered
 * for each view is unregistered through pageCallbackCleanup in onDestroyView, so each callback is
 * released with its view.
 */
package app.driver2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.comments.driver2.ToolbarNavigationListener
import app.databinding.TabPagerBinding
import app.dialog.BackPressCallback
import app.root.BaseFormFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.jalvevel.manager.ui.shared.setIfAbsent

/**
 * The driver screen: the driver's header, its priority flag and the insights and improve tabs.
 * Arguments: CATEGORY_ID, LEGACY_DRIVER_ID and, for a subdriver, LEGACY_SUBDRIVER_ID.
 */
class CategoryFragment : BaseFormFragment() {

    lateinit var androidViewModel: DriverScreenViewModel

    // Unregisters the pager callback of the current view; does nothing while there is none.
    @JvmField
    var pageCallbackCleanup: Function0<*> = NoOpAction.INSTANCE

    /**
     * Closes the screen through the activity's back handling. The same callback goes to the view
     * model factory, and it is also used when the driver ids are missing.
     */
    private val backPressTrigger = BackPressCallback { activity?.onBackPressed() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        androidViewModel = ViewModelProvider(this).get(DriverScreenViewModel::class.java)
        val categoryId = arguments?.getString("CATEGORY_ID")
        val legacyDriver = arguments?.getString("LEGACY_DRIVER_ID")
        if (categoryId != null && legacyDriver != null) {
            val legacySubdriver = arguments?.getString("LEGACY_SUBDRIVER_ID")
            // Only an empty holder is filled, so after recreation the existing driver model is
            // kept and the arguments are not read into a new one.
            androidViewModel.viewModelHolder.setIfAbsent {
                CreateDriverViewModel(androidViewModel, legacySubdriver, legacyDriver, categoryId, backPressTrigger).invoke() as DriverViewModel
            }
        } else {
            // Without the driver there is nothing to show.
            backPressTrigger.onBackPressed()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TabPagerBinding.inflate(layoutInflater, container, false).apply {
            lifecycleOwner = this@CategoryFragment
            setViewModel(androidViewModel.viewModelHolder.get())
            executePendingBindings()
            val callback = DriverPageChangeListener(this@CategoryFragment)
            pager.registerOnPageChangeCallback(callback)
            // Kept so onDestroyView can unregister this exact callback; each new view replaces it.
            pageCallbackCleanup = UnregisterPageCallback(pager, callback, this@CategoryFragment)
            appBar.addOnOffsetChangedListener(AppBarOffsetListener(this))
            // Tab titles come from the driver model's items by position; a position past the list,
            // or no model, gives a tab without text.
            TabLayoutMediator(tabLayout, pager) { tab, position ->
                tab.text = androidViewModel.viewModelHolder.get()?.items?.getOrNull(position)?.name
            }.attach()
            content.toolbar.setNavigationOnClickListener(ToolbarNavigationListener(this@CategoryFragment))
            androidViewModel.trackEvent("driver")
        }.root

    override fun onDestroyView() {
        super.onDestroyView()
        pageCallbackCleanup.invoke()
    }

    companion object
}
