/*
 * Click handler that makes a back control in the improve-driver fragment act like the system back
 * key. It does this by forwarding the click to the host activity's onBackPressed.
 */
package app.improve.driver;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class BackClickListener implements View.OnClickListener {
    public final ImproveDriverFragment host;

    @Override
    final public void onClick(View v) {
        Fragment fragment = this.host;
        ImproveDriverFragment.Companion companion = ImproveDriverFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The activity is looked up at click time, so a fragment that is detached by then yields
        // null.
        FragmentActivity activity = fragment.getActivity();
        // Without an activity, the click is ignored rather than throwing.
        if (activity != null) {
            activity.onBackPressed();
        }

    }

    public BackClickListener(ImproveDriverFragment host) {
        this.host = host;
    }
}
