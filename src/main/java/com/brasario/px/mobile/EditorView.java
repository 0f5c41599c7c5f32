/*
 * Draws rectangle frames over views. Each frame's rect is in screen coordinates and is shifted by
 * the view's own screen position at draw time. The frame list is locked during both changes and
 * drawing, so it can be filled from another thread while onDraw reads it. A frame without its own
 * style falls back to frameStyle, and is skipped if neither is set.
 */
package com.brasario.px.mobile;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws frames, given in screen coordinates, around the views the editor points at. A frame
 * without its own style takes frameStyle.
 */
public abstract class EditorView extends View {
    public final List<Frame> frames = new ArrayList<>();
    public FrameStyle frameStyle;
    /**
     * Only outlines are drawn: the style is set to stroke in the constructor.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on each draw to hold this view's screen position.
     */
    public final int[] location = new int[2];

    public EditorView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        // Needed so onDraw is called for a view with no background.
        setWillNotDraw(false);
    }

    public void clearFrames() {
        // Locked on the same list as onDraw, so a draw never sees a half-cleared list.
        synchronized (frames) {
            frames.clear();
        }
        // Asks for a redraw so the removed frames disappear from the screen.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: the view sits at screen (0, 80). A frame at screen (10, 100, 60, 150) is drawn
        // at (10, 20, 60, 70) in this view.
        getLocationOnScreen(location);
        synchronized (frames) {
            for (Frame frame : frames) {
                FrameStyle style = frame.style != null ? frame.style : frameStyle;
                // Skipped when neither the frame nor the view has a style, so nothing is drawn for
                // it.
                if (style == null) {
                    continue;
                }
                paint.setColor(style.color);
                paint.setStrokeWidth(style.thickness);
                // Dashed style: 10 pixels drawn, then 10 skipped. The effect is cleared for solid
                // frames because the paint is shared between frames.
                paint.setPathEffect(style.isDashed ? new DashPathEffect(new float[]{10f, 10f}, 0f) : null);
                canvas.drawRect(frame.rect.left - location[0], frame.rect.top - location[1],
                        frame.rect.right - location[0], frame.rect.bottom - location[1], paint);
            }
        }
    }

    public static class Frame {
        public final Rect rect;
        public final FrameStyle style;

        public Frame(Rect rect, FrameStyle style) {
            this.rect = rect;
            this.style = style;
        }
    }

    public static class FrameStyle {
        public final int color;
        public final int thickness;
        public final boolean isDashed;

        /**
         * A color that does not parse draws red.
         */
        public FrameStyle(String color, int thickness, boolean isDashed) {
            int parsed;
            try {
                parsed = Color.parseColor(color);
            } catch (RuntimeException e) {
                // Any parse failure, such as a null or malformed color string, falls back to red
                // instead of failing.
                parsed = Color.RED;
            }
            this.color = parsed;
            this.thickness = thickness;
            this.isDashed = isDashed;
        }
    }
}
