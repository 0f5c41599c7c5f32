/*
 * Colours a view's background with the pixel at the rate's position along the participation-rate
 * colour drawable. The drawable is first scaled or drawn into a 21 by 1 bitmap, and the alpha of
 * the sampled pixel is dropped, so the background is opaque.
 */
package com.jalvevel.manager.ui.overview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.jalvevel.manager.R;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public final class ParticipationBarBindingKt {
    public static final void bindParticipationRate(View view, float rate) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.engagement_overview_participation_rate_color);
        Intrinsics.checkNotNull(drawable);
        int i = 1;
        // Position of the rate on the 21 pixel wide colour scale
        int pixelIndex = ((int) (rate * 21)) - 1;
        Intrinsics.checkNotNullParameter(drawable, "<this>");
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            final int heightInPx = 1;
            // A bitmap that is already 21 by 1 is sampled as it is; any other size is scaled with
            // filtering, which blends neighbouring colours into each pixel.
            if (21 == bitmapDrawable.getIntrinsicWidth() && heightInPx == bitmapDrawable.getIntrinsicHeight()) {
                bitmap = bitmapDrawable.getBitmap();
                Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");
            } else {
                bitmap = Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), 21, heightInPx, true);
                Intrinsics.checkNotNullExpressionValue(bitmap, "createScaledBitmap(bitmap, width, height, true)");
            }
        } else {
            // Any other drawable is drawn into a new 21 by 1 bitmap; its bounds are saved first
            // and put back after drawing, so the drawable keeps the bounds it had.
            Rect bounds = drawable.getBounds();
            Intrinsics.checkNotNullExpressionValue(bounds, "bounds");
            int left = bounds.left;
            int top = bounds.top;
            int right = bounds.right;
            int bottom = bounds.bottom;
            Bitmap drawnBitmap = Bitmap.createBitmap(21, i, Bitmap.Config.ARGB_8888);
            drawable.setBounds(0, 0, 21, i);
            drawable.draw(new Canvas(drawnBitmap));
            drawable.setBounds(left, top, right, bottom);
            bitmap = drawnBitmap;
            Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");
        }
        Integer index = pixelIndex;
        if ((index.intValue() < 0 ? 0 : i) == 0) {
            index = null;
        }
        int pixel = bitmap.getPixel(index == null ? 0 : index.intValue(), 0);
        int rgb = Color.rgb(Color.red(pixel), Color.green(pixel), Color.blue(pixel));
        view.setBackground(new ColorDrawable(rgb));
    }
}
