/*
 * Click listener shared by three fragments: whichever fragment it was built with, a click asks
 * that fragment's root activity to handle navigation. Each constructor overload fixes a type code
 * and the stored target. onClick switches on that code to cast the target back to the matching
 * fragment class. All three branches do the same steps and differ only in the cast.
 */
package app.improve;

import android.view.View;

import com.jalvevel.manager.ui.root.RootActivity;

import kotlin.jvm.internal.Intrinsics;

import app.overview.binding.OverviewFragment;

import app.root.BaseBindingFragment;

import survey3.SurveyFragment;

public final class ActivityOpenClickListener implements View.OnClickListener {
  public final int type;
  public final Object target;

  /**
   * Type codes: 0 for InsightsFragment, 1 for OverviewFragment, 2 for SurveyFragment.
   */
  public ActivityOpenClickListener(InsightsFragment target) {
    this.type = 0;
    this.target = target;
  }

  public ActivityOpenClickListener(SurveyFragment target) {
    this.type = 2;
    this.target = target;
  }

  public ActivityOpenClickListener(OverviewFragment target) {
    this.type = 1;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    // The default branch serves code 2, the only value any constructor sets besides 0 and 1.
    switch (this.type) {
      case 0: {
        BaseBindingFragment improveFragment = (InsightsFragment) this.target;
        InsightsFragment.Companion improveCompanion = InsightsFragment.Companion;
        Intrinsics.checkNotNullParameter(improveFragment, "this$0");
        RootActivity rootActivity = improveFragment.getRootActivity();
        // getRootActivity can return null; the click is then dropped instead of failing.
        if (rootActivity != null) {
          rootActivity.handleNavigationClick();
        }
        break;
      }
      case 1: {
        BaseBindingFragment overviewFragment = (OverviewFragment) this.target;
        OverviewFragment.Companion overviewCompanion = OverviewFragment.Companion;
        Intrinsics.checkNotNullParameter(overviewFragment, "this$0");
        RootActivity rootActivity = overviewFragment.getRootActivity();
        if (rootActivity != null) {
          rootActivity.handleNavigationClick();
        }
        break;
      }
      default: {
        BaseBindingFragment surveyFragment = (SurveyFragment) this.target;
        SurveyFragment.Companion surveyCompanion = SurveyFragment.Companion;
        Intrinsics.checkNotNullParameter(surveyFragment, "this$0");
        RootActivity rootActivity = surveyFragment.getRootActivity();
        if (rootActivity != null) {
          rootActivity.handleNavigationClick();
        }
        break;
      }
    }
  }
}
