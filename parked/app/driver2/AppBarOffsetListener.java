package app.driver2;

import com.google.android.material.appbar.AppBarLayout;

import app.databinding.TabPagerBinding;

import dialog.CategoryHeaderViewModel;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    public final TabPagerBinding binding;

    public AppBarOffsetListener(TabPagerBinding binding) {
        this.binding = binding;
    }

    /**
     * Passes each offset together with the current total scroll range; does nothing while the
     * header has no view model.
     */
    @Override
    public final void a(AppBarLayout appBarLayout, int offset) {
        TabPagerBinding currentBinding = this.binding;
        CategoryFragment.Companion companion = CategoryFragment.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(currentBinding, "$binding");
        CategoryHeaderViewModel viewModel = currentBinding.header.viewModel;
        if (viewModel != null) {
            viewModel.onOffsetChanged(appBarLayout.getTotalScrollRange(), offset);
        }

    }
}
