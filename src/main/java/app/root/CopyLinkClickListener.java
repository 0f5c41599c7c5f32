/*
 * Dialog button handler that puts the URL of its captured IntentAction.WebBrowser event on the
 * system clipboard as plain text.
 */
package app.root;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import app.presenter.IntentAction;

public final class CopyLinkClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final IntentAction.WebBrowser event;

    public CopyLinkClickListener(Activity activity, IntentAction.WebBrowser webBrowser) {
        this.activity = activity;
        this.event = webBrowser;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Activity activity = this.activity;
        IntentAction.WebBrowser event2 = this.event;
        // Both captured references are checked first, so a listener built with a null activity or
        // event throws on click instead of quietly copying nothing.
        Intrinsics.checkNotNullParameter(activity, "$this_displayBrowserFailureFallbackDialog");
        Intrinsics.checkNotNullParameter(event2, "$event");
        // The clipboard service can be missing, so a null lookup skips the copy without error; the
        // clip is labeled "link" and replaces the current primary clip.
        ClipboardManager clipboard = ContextCompat.getSystemService(activity, ClipboardManager.class);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("link", event2.url));
        }
    }
}
