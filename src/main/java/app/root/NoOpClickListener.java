/*
 * Shared, stateless dialog click listener whose click does nothing, for buttons that need a
 * listener but no action.
 */
package app.root;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    public static final NoOpClickListener instance = new NoOpClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // NoOp
    }
}
