/*
 * Passes touch events through an Android GestureDetector and turns single taps and long presses on
 * a view into TAP interactions. onTouch stores the event in trackedViewRef only while the detector
 * handles it, so gesture callbacks run during that call can find the touched view. Callbacks fired
 * at any other time see null and report nothing. Both reporting callbacks cast listener to
 * TapInteractionListener.
 */
package com.brasario.px.mobile;

import android.content.Context;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import com.brasario.px.mobile.tracker.TouchEventWrapper;
import com.brasario.px.mobile.tracker.TouchListener;

import java.lang.ref.WeakReference;

public class TapGestureTracker implements TouchListener, GestureDetector.OnGestureListener {

    public interface TapCallback {
    }

    public static class ContextHolder {
        public Context context;

        public ContextHolder(Context context) {
            this.context = context;
        }
    }

    public final GestureDetector gestureDetector;
    public WeakReference<TouchEventWrapper> trackedViewRef;
    public final TapCallback listener;

    /**
     * The detector is built on the holder's context and calls back into this object.
     */
    public TapGestureTracker(ContextHolder context, TapCallback callback) {
        gestureDetector = new GestureDetector(context.context, this);
        this.listener = callback;
    }

    @Override
    public void onTouch(TouchEventWrapper event) {
        // Cleared right after onTouchEvent returns, so only callbacks that run during that call
        // can see the event. When listener is null, events are not passed to the detector at all.
        trackedViewRef = new WeakReference<>(event);
        if (this.listener != null) {
            gestureDetector.onTouchEvent(event.event);
        }
        trackedViewRef = null;
    }

    @Override
    public String getName() {
        return TapGestureTracker.class.getSimpleName();
    }

    @Override
    public boolean onKeyEvent(KeyEvent keyEvent) {
        return false;
    }

    /**
     * onTouch ignores the detector's return value, so returning false here changes nothing in the
     * caller.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }


    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // A long press is also reported as TAP, with the event's pointer count passed as the
        // count.
        if (this.trackedViewRef != null && this.trackedViewRef.get() != null && listener != null) {
            View target = trackedViewRef.get().getTargetView();

            if (target != null) {
                ((TapInteractionListener) listener).onInteraction(EventMessage.EventType.TAP, target, e.getPointerCount());
            }
        }

    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // The pointer count of the up event is passed as the tap count. Returning false has no
        // effect, since onTouch ignores the detector's result.
        if (this.trackedViewRef != null && this.trackedViewRef.get() != null && listener != null) {
            View target = trackedViewRef.get().getTargetView();

            if (target != null) {
                ((TapInteractionListener) listener).onInteraction(EventMessage.EventType.TAP, target, e.getPointerCount());
            }
        }
        return false;
    }

    @Override
    public void onMenuItemSelected(int featureId, MenuItem item) {

    }
}
