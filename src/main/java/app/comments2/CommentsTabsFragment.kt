/*
 * Shows a tabbed comments screen in a ViewPager2, with each tab labelled from the presenter's tabs
 * and the activity title following the selected page. onCreate gets the view model and stores its
 * presenter in adapter. onCreateView binds the layout to that presenter, registers two page-change
 * callbacks, attaches the tab mediator, and saves a closure in tabMediatorDetach that undoes the
 * registrations and clears adapter. onDestroyView runs that closure, so each created view is
 * paired with one cleanup.
 */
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
    companion object {}
    private lateinit var viewModel: CommentsPageViewModel
    @JvmField var adapter: CommentsTabsPresenter? = null
    // Undoes the page-change registration made in onCreateView.
    @JvmField var tabMediatorDetach: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(CommentsPageViewModel::class.java)
        // The factory result is cast to CommentsTabsPresenter, so a factory returning any other
        // type throws ClassCastException here.
        viewModel.presenter.setIfAbsent { ViewModelFactoryLambda(viewModel).invoke() as CommentsTabsPresenter }
        adapter = viewModel.presenter.get()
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
            setViewModel(this@CommentsTabsFragment.viewModel.presenter.get())
            executePendingBindings()
        }
        val pager = binding.viewPager
        // Re-read on every view creation because the detach closure sets adapter to null, and the
        // tab labels below read adapter.
        adapter = viewModel.presenter.get()
        val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // getTabAt returns null for a position with no tab, so the formatted title then
                // receives a null text.
                val title = binding.tabLayout.getTabAt(position)?.text
                requireActivity().title = getString(R.string.title_fmt, title)
            }
        }
        pager.registerOnPageChangeCallback(pageChangeCallback)
        // The header shows the selected tab's title, and each selection is tracked.
        val pageSelectedListener = PageSelectedListener(this, binding)
        pager.registerOnPageChangeCallback(pageSelectedListener)
        tabMediatorDetach = {
            pager.unregisterOnPageChangeCallback(pageChangeCallback)
            PagerCleanupLambda(pager, pageSelectedListener, this).invoke()
            adapter = null
        }
        // getOrNull gives a null label, not an exception, when the pager has more pages than the
        // presenter has tabs.
        binding.run {
            // The header fades as the app bar collapses.
            appBarLayout.addOnOffsetChangedListener(OffsetChangedHandler(binding))
            // Each tab is named after its page's comments list.
            TabLayoutMediator(
                tabLayout,
                viewPager
            ) { tab, position -> tab.text = adapter?.tabs?.getOrNull(position)?.segmentsLabel }
                .attach()
        }
        // Logged on every view creation, so a view rebuilt from the back stack logs the event
        // again.
        viewModel.trackEvent("comments")
        // A tab screen's navigation icon opens the drawer.
        binding.header.toolbar.setNavigationOnClickListener(ClickHandler(this))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this runs, adapter stays null until onCreateView restores it.
        tabMediatorDetach()
    }

}
