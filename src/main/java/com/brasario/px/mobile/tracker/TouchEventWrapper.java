/*
 * Pairs a touch event with a weakly held decor view and finds, then caches, the view under the
 * touch's raw screen coordinates on first request.
 */
package com.brasario.px.mobile.tracker;

import android.view.MotionEvent;
import android.view.View;

import com.brasario.px.mobile.internal.AppUtils;

import java.lang.ref.WeakReference;

public class TouchEventWrapper {
    public final MotionEvent event;
    public final WeakReference<View> decorViewRef;
    public WeakReference<View> cachedView;

    public TouchEventWrapper(MotionEvent event, View decorView) {
        this.event = event;
        this.decorViewRef = new WeakReference<>(decorView);
    }

    /**
     * A new search runs when nothing is cached or the cached view has been collected; the raw
     * coordinates are truncated to int and 100 is passed as the last argument.
     */
    public View getTargetView() {
        if (cachedView == null || cachedView.get() == null) {
            View targetView = AppUtils.findTouchedView(decorViewRef.get(), (int) event.getRawX(), (int) event.getRawY(), 100);
            cachedView = new WeakReference<>(targetView);
        }
        return cachedView != null ? cachedView.get() : null;
    }
}
