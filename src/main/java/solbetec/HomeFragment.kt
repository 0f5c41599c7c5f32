package solbetec

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.databinding.AppBarRecyclerBinding
import app.comments2.ClickHandler
import app.root.BaseListFragment
import com.jalvevel.manager.ui.shared.setIfAbsent

/**
 * The employee dashboard's personal comments tab: the employee's own comments, paged, under a
 * collapsing header that fades as the list scrolls. The presenter lives in the view model, so it
 * survives configuration changes.
 */
class HomeFragment : BaseListFragment() {
    companion object {}

    private lateinit var androidViewModel: SolbeTecViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        androidViewModel = ViewModelProvider(this).get(SolbeTecViewModel::class.java)
        androidViewModel.items.setIfAbsent { PresenterFactory(androidViewModel).invoke() as SolbeTecPresenter }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = AppBarRecyclerBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        binding.setViewModel(androidViewModel.items.get())
        binding.appBar.addOnOffsetChangedListener(AppBarOffsetListener(binding))
        // A tab screen's navigation icon opens the drawer.
        binding.header.toolbar.setNavigationOnClickListener(ClickHandler(this))
        binding.executePendingBindings()
        androidViewModel.trackEvent("personal_comments")
        return binding.root
    }
}
