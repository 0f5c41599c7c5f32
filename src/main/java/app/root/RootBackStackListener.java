/*
 * Fragment attach listener that makes the root activity work out again which fragments are
 * visible, each time a fragment attaches.
 */
package app.root;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;

import com.jalvevel.manager.ui.root.RootActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RootBackStackListener implements FragmentOnAttachListener {
    public final RootActivity activity;

    @Override
    public final void onAttachFragment(FragmentManager fragmentManager, Fragment fragment) {
        RootActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(fragment, "$noName_1");
        // Uses the activity's own support fragment manager rather than the one passed in, so the
        // update always covers the activity's fragments; a null fragment argument throws before
        // this point.
        FragmentManager activeFragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(activeFragmentManager, "supportFragmentManager");
        activity.updateFragmentVisibility(activeFragmentManager);
    }

    public RootBackStackListener(RootActivity activity) {
        this.activity = activity;
    }
}
