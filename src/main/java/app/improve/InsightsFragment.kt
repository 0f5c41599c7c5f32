package app.improve

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.databinding.ListFragmentBinding
import app.root.BaseListFragment
import com.jalvevel.manager.ui.shared.setIfAbsent

/**
 * The Improve tab: the featured course, the courses to resume, and the resources for each priority
 * driver (or for each resource type when no driver is a priority), under a collapsing header that
 * fades as the list scrolls. The controller lives in the view model, so it survives configuration
 * changes.
 */
class InsightsFragment : BaseListFragment() {
    companion object {}
    private lateinit var androidViewModel: ImproveFragmentViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        androidViewModel = ViewModelProvider(this).get(ImproveFragmentViewModel::class.java)
        androidViewModel.controller.setIfAbsent { ImproveViewModelInitializer(androidViewModel).invoke() as ImproveController }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ListFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        binding.setViewModel(androidViewModel.controller.get())
        binding.appBar.addOnOffsetChangedListener(AppBarOffsetListener(binding))
        binding.header.toolbar.setNavigationOnClickListener(ActivityOpenClickListener(this))
        binding.executePendingBindings()
        androidViewModel.trackEvent("improve")
        return binding.root
    }
}
