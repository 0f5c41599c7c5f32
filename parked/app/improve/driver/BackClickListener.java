package app.improve.driver;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.o_2;

import app.internal.Intrinsics;

/**
 * Sends a click to the host fragment's activity back handling.
 */
public final class BackClickListener implements View.OnClickListener {
    public final ImproveDriverFragment host;

    @Override
    final public void onClick(View v) {
        o_2 fragment = this.host;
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
