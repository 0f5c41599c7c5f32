package app.comments2;

import com.google.android.material.appbar.AppBarLayout;

import app.databinding.AppBarBinding;
import app.databinding.CommentsTabBinding;
import app.dialog.DriverViewModel;
import app.dialog.ScrollFadeController;
import app.improve.driver.ImproveDriverFragment;
import kotlin.jvm.internal.Intrinsics;

public final class OffsetChangedHandler implements AppBarLayout.OnOffsetChangedListener {
    // 0 for the comments tab binding, 1 for the improve driver binding.
    public final int kind;
    /**
     * Its runtime type is CommentsTabBinding for kind 0 and AppBarBinding for kind 1.
     */
    public final Object binding;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        switch (this.kind) {
            case 0: {
                CommentsTabBinding commentsTabBinding = (CommentsTabBinding) this.binding;
                CommentsTabsFragment.Companion companion = CommentsTabsFragment.Companion;
                Intrinsics.checkNotNullParameter(commentsTabBinding, "$binding");
                ScrollFadeController scrollFadeController = commentsTabBinding.header.mItemViewModel;
                // Until the header's view model is bound, scroll events are dropped.
                if (scrollFadeController != null) {
                    scrollFadeController.onScroll(appBarLayout.getTotalScrollRange(), verticalOffset);
                }
                return;
            }
            // Only kind 1 reaches this branch.
            default: {
                AppBarBinding appBarBinding = (AppBarBinding) this.binding;
                ImproveDriverFragment.Companion companion2 = ImproveDriverFragment.Companion;
                Intrinsics.checkNotNullParameter(appBarBinding, "$binding");
                DriverViewModel driverViewModel = appBarBinding.header.header;
                // Drops the update while the header has no view model.
                if (driverViewModel != null) {
                    driverViewModel.updateProgress(appBarLayout.getTotalScrollRange(), verticalOffset);
                }
                return;
            }
        }
    }

    public OffsetChangedHandler(CommentsTabBinding binding) {
        this.kind = 0;
        this.binding = binding;
    }

    public OffsetChangedHandler(AppBarBinding binding) {
        this.kind = 1;
        this.binding = binding;
    }
}
