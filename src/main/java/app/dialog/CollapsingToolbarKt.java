/*
 * Sets the expanded-title margins of a CollapsingToolbarLayout. Start and top keep their current
 * values, and the bottom is used as given. A nonzero end margin goes through DimensionsKt.dpToPx.
 * setExpandedTitleMargins only forwards to applyExpandedTitleMargins.
 */
package app.dialog;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class CollapsingToolbarKt {
    // An end margin of 0 keeps the layout's current end margin.
    public static final void applyExpandedTitleMargins(CollapsingToolbarLayout receiver, float bottomMargin, int endMargin) {
        int marginStart = receiver.getExpandedTitleMarginStart();
        int marginTop = receiver.getExpandedTitleMarginTop();
        int marginEnd = endMargin != 0 ? (int) DimensionsKt.dpToPx(endMargin) : receiver.getExpandedTitleMarginEnd();
        // The float bottom margin is truncated, not rounded, so 12.9f becomes 12.
        int marginBottom = (int) bottomMargin;
        receiver.setExpandedTitleMargin(marginStart, marginTop, marginEnd, marginBottom);
    }

    public static final void setExpandedTitleMargins(CollapsingToolbarLayout receiver, float bottomMargin, int endMargin) {
        applyExpandedTitleMargins(receiver, bottomMargin, endMargin);
    }
}
