package app.improve.driver;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sends a click to the host fragment's activity back handling.
 */
public final class BackClickListener implements View.OnClickListener {
    public final ImproveDriverFragment host;

    @Override
    final public void onClick(View v) {
        Fragment fragment = this.host;
        ImproveDriverFragment.ImproveDriverCompanion companion = ImproveDriverFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ComponentActivity activity = fragment.k();
        // When k() returns null, the click is ignored rather than throwing.
        if (activity != null) {
            activity.onBackPressed();
        }

    }

    public BackClickListener(ImproveDriverFragment host) {
        this.host = host;
    }
}
