/*
 * Forwards app bar scroll offsets to the ScrollFadeController held in a fragment binding. Type 0
 * wraps a ListFragmentBinding and reads the controller from its header. Type 1 wraps an
 * OverviewFragmentBinding and reads it from its error view binding. Each offset change passes the
 * bar's total scroll range and the current offset on unchanged.
 */
package app.improve;

import com.google.android.material.appbar.AppBarLayout;

import app.dialog.ScrollFadeController;

import app.databinding.ListFragmentBinding;
import app.databinding.OverviewFragmentBinding;

import kotlin.jvm.internal.Intrinsics;

import app.overview.binding.OverviewFragment;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
  public final int type;
  public final Object binding;

  public AppBarOffsetListener(OverviewFragmentBinding binding) {
    this.type = 1;
    this.binding = binding;
  }

  public AppBarOffsetListener(ListFragmentBinding binding) {
    this.type = 0;
    this.binding = binding;
  }

  @Override
  public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
    switch (this.type) {
      case 0: {
        ListFragmentBinding listBinding = (ListFragmentBinding) this.binding;
        InsightsFragment.Companion improveCompanion = InsightsFragment.Companion;
        Intrinsics.checkNotNullParameter(listBinding, "$this_apply");
        ScrollFadeController controller = listBinding.header.mItemViewModel;
        // The controller is read on every callback rather than kept, so one set on the binding
        // later is still used; until then offsets are ignored.
        if (controller != null) {
          // AppBarLayout reports 0 when fully expanded and down to minus the range when collapsed;
          // for example, a range of 200 gives offsets from 0 to -200.
          controller.onScroll(appBarLayout.getTotalScrollRange(), verticalOffset);
        }
        return;
      }
      default: {
        OverviewFragmentBinding overviewBinding = (OverviewFragmentBinding) this.binding;
        OverviewFragment.Companion overviewCompanion = OverviewFragment.Companion;
        Intrinsics.checkNotNullParameter(overviewBinding, "$this_apply");
        ScrollFadeController controller = overviewBinding.errorViewBinding.mItemViewModel;
        if (controller != null) {
          controller.onScroll(appBarLayout.getTotalScrollRange(), verticalOffset);
        }
        return;
      }
    }
  }
}
