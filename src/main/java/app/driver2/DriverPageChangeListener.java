/*
 * Reacts to the user landing on a pager page. It records an analytics selection for insights or
 * improve pages, then mirrors the position into selectedTab of the DriverViewModel that the
 * fragment's screen model currently holds.
 */
package app.driver2;

import androidx.viewpager2.widget.ViewPager2;

import app.dialog.NameProvider;

import drivers.GarriRixViewModel;

import driver.improve.ImproveDriverPresenter;

import app.analytics.selection.CommentSelection;

public final class DriverPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final CategoryFragment owner;

    @Override
    public void onPageSelected(int pos) {
        DriverScreenViewModel androidViewModel = this.owner.androidViewModel;
        // androidViewModel must be set on the fragment before the first page selection, or this
        // throws.
        if (androidViewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("androidViewModel");
            throw null;
        }

        // If no model is held yet, there is no tracking and no tab change.
        DriverViewModel viewModel = androidViewModel.viewModelHolder.get();
        if (viewModel != null) {
            // pos is used directly as an index into items, so it must be in range.
            NameProvider page = viewModel.items.get(pos);
            if (page instanceof GarriRixViewModel) {
                viewModel.ratingHelper.track(CommentSelection.KeyedSelection.Insight.INSTANCE);
            } else if (page instanceof ImproveDriverPresenter) {
                viewModel.ratingHelper.track(CommentSelection.KeyedSelection.Improve.INSTANCE);
            }

            androidx.databinding.ObservableInt selectedTab = viewModel.selectedTab;
            // Skipping an unchanged position avoids notifying for a tab already selected.
            if (pos != selectedTab.get()) {
                selectedTab.set(pos);
            }
        }

    }

    public DriverPageChangeListener(CategoryFragment owner) {
        super();
        this.owner = owner;
    }
}
