/*
 * Relays each app bar offset change, together with the bar's total scroll range, to the
 * ScrollFadeController held by the header binding. Nothing happens while that controller is unset.
 */
package solbetec;

import app.databinding.AppBarRecyclerBinding;

import app.dialog.ScrollFadeController;

import com.google.android.material.appbar.AppBarLayout;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards app bar offset changes to the header's scroll fade controller.
 */
public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final AppBarRecyclerBinding binding;

    public AppBarOffsetListener(AppBarRecyclerBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout layout, int i) {
        AppBarRecyclerBinding binding1 = binding;
        HomeFragment.Companion companion = HomeFragment.Companion;
        // Throws if the binding passed at construction was null.
        Intrinsics.checkNotNullParameter(binding1, "$this_apply");
        ScrollFadeController controller = binding1.header.mItemViewModel;
        if (controller != null) {
            int totalScrollRange = layout.getTotalScrollRange();
            // Both values come from the AppBarLayout callback, so the controller sees the current
            // offset against the full range the bar can scroll.
            controller.onScroll(totalScrollRange, i);
        }
    }
}
