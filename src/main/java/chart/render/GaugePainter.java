/*
 * Holds the paints, path and colors for drawing a gauge, and derives translucent shades from one
 * base color. The constructor sets up the paints and starts from opaque black, and applyColor can
 * later switch the base color.
 */
package chart.render;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public class GaugePainter {
    /**
     * colors3 and colors4 start with every entry 0; stops4 repeats 0.0 in its first two slots.
     */
    public static final int[] colors3 = new int[3];
    public static final float[] stops3 = new float[]{0.0f, 0.5f, 1f};
    public static final int[] colors4 = new int[4];
    public static final float[] stops4 = new float[]{0.0f, 0.0f, 0.5f, 1f};


    public final Paint fillPaint;
    public final Paint ringPaint;
    public final Paint ringShadowPaint;
    public final Path arcPath;
    public Paint textPaint;
    public int fillColor, glowColor;
    public int strokeColor;

    public GaugePainter() {
        arcPath = new Path();
        textPaint = new Paint();
        fillPaint = new Paint();

        // Applying opaque black as the base color
        applyColor(0xff000000);
        textPaint.setColor(Color.TRANSPARENT);


        ringPaint = new Paint(Paint.DITHER_FLAG);
        ringPaint.setStyle(Paint.Style.FILL);

        // Copies ringPaint's flag and fill style as they are now; later changes to ringPaint don't
        // carry over.
        ringShadowPaint = new Paint(ringPaint);
    }


    public void applyColor(int gaugeColor){
        // The alpha byte is replaced and the RGB kept: black gives fill 0x44000000 (alpha 68),
        // stroke 0x14000000 (alpha 20) and a fully transparent glow.
        fillColor = ColorUtils.setAlphaComponent(gaugeColor, 68);
        strokeColor = ColorUtils.setAlphaComponent(gaugeColor, 20);
        glowColor = ColorUtils.setAlphaComponent(gaugeColor, 0);

        // Only fillPaint is updated; strokeColor and glowColor are just stored in fields.
        fillPaint.setColor(fillColor);
    }

}
