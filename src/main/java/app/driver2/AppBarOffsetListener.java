/*
 * Forwards app bar collapse progress to the header model. On every offset change, it passes the
 * total scroll range and the current offset to updateProgress.
 */
package app.driver2;

import com.google.android.material.appbar.AppBarLayout;

import app.databinding.TabPagerBinding;

import app.dialog.DriverViewModel;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    public final TabPagerBinding binding;

    public AppBarOffsetListener(TabPagerBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        TabPagerBinding currentBinding = this.binding;
        CategoryFragment.Companion companion = CategoryFragment.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(currentBinding, "$binding");
        // header is an app.dialog.DriverViewModel, not app.driver2.DriverViewModel; while it is
        // null, offset changes are dropped.
        DriverViewModel viewModel = currentBinding.content.header;
        if (viewModel != null) {
            viewModel.updateProgress(appBarLayout.getTotalScrollRange(), offset);
        }

    }
}
