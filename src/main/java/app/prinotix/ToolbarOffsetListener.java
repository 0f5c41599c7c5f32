/*
 * Feeds app bar scrolling into the bound presenter's progress and offset and into the fragment's
 * status bar colour.
 */
package app.prinotix;

import com.google.android.material.appbar.AppBarLayout;

import app.databinding.ToolbarRecyclerBinding;

public final class ToolbarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final ToolbarRecyclerBinding binding;
    public final CourseFragment fragment;

    public ToolbarOffsetListener(ToolbarRecyclerBinding binding, CourseFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appbar, int offset) {
        PrinoTixPresenter presenter = this.binding.mViewModel;
        if (presenter != null) {
            int scrollRange = appbar.getTotalScrollRange();
            presenter.scrollOffset = offset;
            // The offset runs from 0 when expanded to minus the scroll range when collapsed. With
            // a range of 200, an offset of -50 gives 150/200 = 0.75.
            presenter.progress.set((float) (offset + scrollRange) / scrollRange);
        }

        // Runs even when no presenter is bound yet.
        this.fragment.blendStatusBarColor(appbar, offset);
    }
}
