package app.improve3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.databinding.TabbedPagerBinding2
import app.dialog.BackPressCallback
import app.root.BaseFormFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.jalvevel.manager.ui.shared.setIfAbsent
import improve3.ResourceType

/**
 * All resources of one type (micro courses, articles or videos) for the selected context, in an
 * "all" tab and, when the company has its own, a company tab; the toolbar's badge opens the driver
 * filter. Without a type in its arguments the screen closes.
 */
class ImproveFragment : BaseFormFragment() {
    companion object {}
    private lateinit var androidViewModel: ImproveResourcesViewModel

    /** Held here: the presenter keeps it only weakly, to close the screen from its error dialog. */
    private val backPressCallback = BackPressCallback { activity?.onBackPressed() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        androidViewModel = ViewModelProvider(this).get(ImproveResourcesViewModel::class.java)
        val type = arguments?.getSerializable("IMPROVE_RESOURCE_TYPE") as? ResourceType
        if (type == null) {
            backPressCallback.onBackPressed()
            return
        }
        androidViewModel.presenterLiveData.setIfAbsent {
            ImproveResourcesPresenterFactory(androidViewModel, type, backPressCallback).invoke() as ImproveResourcesPresenter
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = TabbedPagerBinding2.inflate(inflater, container, false)
        val presenter = androidViewModel.presenterLiveData.get()
        binding.lifecycleOwner = this
        binding.setViewModel(presenter)
        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        // The pager gets its adapter from the bindings, which the mediator needs before it attaches.
        binding.executePendingBindings()
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position -> tab.text = presenter?.tabs?.getOrNull(position)?.tabTitle }.attach()
        androidViewModel.trackEvent("improveResources")
        return binding.root
    }
}
