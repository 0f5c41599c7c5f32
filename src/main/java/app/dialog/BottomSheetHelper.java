/*
 * Sets a BottomSheetShowListener built around the given view as the dialog's show listener,
 * replacing any listener set before.
 */
package app.dialog;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public final class BottomSheetHelper {
    public static final void attachShowListener(@NotNull com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog, @NotNull View view) {
        bottomSheetDialog.setOnShowListener(new BottomSheetShowListener(view));
    }
}
