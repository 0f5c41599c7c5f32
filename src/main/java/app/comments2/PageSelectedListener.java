package app.comments2;

import androidx.viewpager2.widget.ViewPager2;

import app.databinding.CommentsTabBinding;
import com.jalvevel.manager.ui.comments.CommentsListPresenter;
import com.jalvevel.manager.ui.comments.CommentsTabsPresenter;

public final class PageSelectedListener extends ViewPager2.OnPageChangeCallback {
    public final CommentsTabBinding binding;
    public final CommentsTabsFragment viewModel;

    @Override
    public void onPageSelected(int position) {
        CommentsTabsPresenter adapter = this.viewModel.adapter;
        // Before the fragment's adapter exists, page changes are ignored.
        if (adapter != null) {
            CommentsTabBinding commentsTabBinding = this.binding;
            // The position indexes the presenter's tabs list directly, so pager pages must match
            // that list in order and count.
            CommentsListPresenter tabListModel = adapter.tabs.get(position);
            commentsTabBinding.header.setTitle(tabListModel.toolbarTitle);
            tabListModel.trackFilterSelected();
        }
    }

    public PageSelectedListener(CommentsTabsFragment viewModel, CommentsTabBinding binding) {
        this.viewModel = viewModel;
        this.binding = binding;
    }
}
