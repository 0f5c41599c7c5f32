package app.comments2;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import app.prinotix.CourseFragment;
import app.notifications.NotificationSettingsFragment;
import app.root.BaseBindingFragment;
import com.jalvevel.manager.ui.root.RootActivity;
import solbetec.HomeFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler implements View.OnClickListener {
    // Selects which target's click action runs; set by the constructor used.
    public final int kind;
    /**
     * Holds the fragment whose action runs; its runtime type always matches the kind, because each
     * constructor sets both together.
     */
    public final Object target;

    @Override
    public final void onClick(View it) {
        switch (this.kind) {
            case 0: {
                BaseBindingFragment fragment = (CommentsTabsFragment) this.target;
                CommentsTabsFragment.Companion companion = CommentsTabsFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RootActivity rootActivity = fragment.getRootActivity();
                // Before the fragment is attached there is no RootActivity, so the click does
                // nothing.
                if (rootActivity != null) {
                    rootActivity.onNavigationClicked();
                }
                return;
            }
            case 1: {
                Fragment fragment = (CourseFragment) this.target;
                CourseFragment.Companion companion2 = CourseFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ComponentActivity activity = fragment.getActivity();
                // A detached fragment has no activity; the click is then ignored.
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            }
            case 2: {
                BaseBindingFragment fragment = (HomeFragment) this.target;
                HomeFragment.Companion companion3 = HomeFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RootActivity rootActivity2 = fragment.getRootActivity();
                if (rootActivity2 != null) {
                    rootActivity2.onNavigationClicked();
                }
                return;
            }
            // Only the NotificationSettingsFragment constructor sets kind 3, which lands here.
            default: {
                NotificationSettingsFragment fragment = (NotificationSettingsFragment) this.target;
                NotificationSettingsFragment.Companion companion4 = NotificationSettingsFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Goes through the fragment's own callback rather than the activity, so that
                // fragment's back handling runs.
                fragment.backPressCallback.onBackPressed();
                return;
            }
        }
    }

    public ClickHandler(HomeFragment target) {
        this.kind = 2;
        this.target = target;
    }

    public ClickHandler(CourseFragment target) {
        this.kind = 1;
        this.target = target;
    }

    public ClickHandler(NotificationSettingsFragment target) {
        this.kind = 3;
        this.target = target;
    }

    public ClickHandler(CommentsTabsFragment target) {
        this.kind = 0;
        this.target = target;
    }
}
