/*
 * Layout-change listener that, after each layout pass, shows or hides its stored view depending on
 * whether the view's scaled height reaches a minimum. The bounds passed to the callback are
 * ignored.
 */
package app.dialog;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;

import kotlin.math.MathKt;

public final class HeightVisibilityListener implements View.OnLayoutChangeListener {

    public final View view;

    public final float minHeight;

    public HeightVisibilityListener(View view, float minHeight) {
        this.view = view;
        this.minHeight = minHeight;
    }

    // Hides the view (GONE) when its height, converted by the display's dpi, is below the minimum.
    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        View this_requireMinViewHeightOrSetViewVisibilityToGone = this.view;
        float minHeight = this.minHeight;
        int height = this_requireMinViewHeightOrSetViewVisibilityToGone.getHeight();
        Resources resources = this_requireMinViewHeightOrSetViewVisibilityToGone.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // Pixel height is divided by xdpi/160 and rounded. At xdpi 320, a 200 px view measures
        // 100, so with minHeight 120 it is set GONE (8). At 120 or more it is set VISIBLE (0).
        this_requireMinViewHeightOrSetViewVisibilityToGone.setVisibility(MathKt.roundToInt(height / (displayMetrics.xdpi / 160)) < minHeight ? 8 : 0);
    }
}
