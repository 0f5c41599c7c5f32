package app.comments.driver2

import androidx.viewpager2.widget.ViewPager2
import app.databinding.CommentsBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

// The pager, tab and app bar wiring of DriverCommentsFragment.

/** Tracks which comments tab was selected. */
class CommentsPageCallback(private val fragment: DriverCommentsFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        fragment.androidViewModel.loader.get()?.items?.getOrNull(position)?.trackFilterSelected()
    }
}

/** Unregisters the page callback when the view goes. */
class PageCallbackDetacher(
    private val pager: ViewPager2,
    private val callback: ViewPager2.OnPageChangeCallback,
    @Suppress("unused") private val fragment: DriverCommentsFragment
) : () -> Unit {
    override fun invoke() = pager.unregisterOnPageChangeCallback(callback)
}

/** Collapses the driver header as the app bar scrolls. */
class CommentsPageChangeListener(private val binding: CommentsBinding) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        binding.toolbar.header?.updateProgress(appBarLayout.totalScrollRange, verticalOffset)
    }
}

/** Names each tab after its comments list. */
class CommentsTabConfigurator(private val fragment: DriverCommentsFragment) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = fragment.androidViewModel.loader.get()?.items?.getOrNull(position)?.segmentsLabel
    }
}
