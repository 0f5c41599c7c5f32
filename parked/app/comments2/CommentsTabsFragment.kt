package app.comments2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.root.BaseListFragment
import app.databinding.CommentsTabBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jalvevel.manager.R
import com.jalvevel.manager.ui.comments.CommentsTabsPresenter
import com.jalvevel.manager.ui.shared.setIfAbsent

class CommentsTabsFragment : BaseListFragment() {
    companion object

    private lateinit var viewModel: CommentsPageViewModel
    private var adapter: CommentsTabsPresenter? = null
    // Undoes the page-change registration made in onCreateView.
    private var tabMediatorDetach: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(CommentsPageViewModel::class.java)
        // The view model outlives view recreation, so the comments builder is only supplied when
        // none is set yet.
        setIfAbsent(viewModel.comments) { CommentsViewModel.Builder(viewModel::trackEvent) }
        adapter = viewModel.comments.contextsSwitcher
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<CommentsTabBinding>(
            layoutInflater,
            R.layout.comments_tabs_fragment,
            container,
            false
        ).apply {
            lifecycleOwner = this@CommentsTabsFragment
            viewModel = this@CommentsTabsFragment.viewModel.comments.contextsSwitcher
            // Applies bindings now, before the pager and tab layout below are wired up.
            executePendingBindings()
        }
        val pager = binding.contentViewCommentsTabs
        val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val title = binding.tabLayout.getTabAt(position)?.text
                // With no tab at this position, the format argument is null.
                requireActivity().title = getString(R.string.title_fmt, title)
            }
        }
        pager.registerOnPageChangeCallback(pageChangeCallback)
        // Unregistering in onDestroyView keeps the callback, which captures the binding, from
        // outliving the view.
        tabMediatorDetach = {
            pager.unregisterOnPageChangeCallback(pageChangeCallback)
            adapter = null
        }
        binding.run {
            // The shadow shows only while the app bar is fully expanded, at offset zero.
            appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                setBottomShadowVisible(verticalOffset == 0)
            })
            // The empty configurer keeps tabs in step with pages but sets no tab text.
            TabLayoutMediator(
                tabLayout,
                contentViewCommentsTabs
            ) { _, _ -> }
                .attach()
        }
        viewModel.trackEvent("comments")
        binding.collapsingToolbar.toolbar.setNavigationOnClickListener {
            requireActivity().onNavigateUp()
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        tabMediatorDetach()
    }

}
