/*
 * Builds and rebuilds image URLs from plain strings, with no encoding or validation.
 */
package app.dialog;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ImageUrlsKt {
    @NotNull
    public static final String buildImageUrl(@NotNull String str, float f10, float f11) {
        // Floats print with a decimal point: ("img", 100f, 50f) gives img?w=100.0&h=50.0.
        return str + "?w=" + f10 + "&h=" + f11;
    }

    // Expects a path of exactly three '/'-separated parts.
    @Nullable
    public static final String parseImgixUrl(@Nullable String str) {
        boolean z10;
        if (str == null || str.length() == 0) {
            z10 = true;
        } else {
            z10 = false;
        }
        if (z10) {
            return null;
        }
        List parts = kotlin.text.StringsKt.split(str, new String[]{"/"}, false, 0);
        if (!(parts.size() == 3)) {
            return null;
        }
        return "https://" + ("media-" + parts.get(1) + '-' + parts.get(0)) + ".imgix.example/" + parts.get(2);
    }
}
