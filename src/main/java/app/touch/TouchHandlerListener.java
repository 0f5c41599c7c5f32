/*
 * Passes each finger lift on a view to a TouchHandler's onTap, which counts the taps.
 */
package app.touch;

import android.view.MotionEvent;
import android.view.View;
import app.views.TouchHandler;

/**
 * Counts each finished tap on a view towards its TouchHandler.
 */
public final class TouchHandlerListener implements View.OnTouchListener {
    public final TouchHandler touchHandler;

    public TouchHandlerListener(TouchHandler touchHandler) {
        this.touchHandler = touchHandler;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            touchHandler.onTap();
        }
        // Returning true consumes every event, so the view's own click handling never receives the
        // gesture.
        return true;
    }
}
