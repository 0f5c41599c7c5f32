/*
 * A touch listener that also receives each raw MotionEvent through onTouch.
 */
package com.brasario.px.mobile;

import android.view.MotionEvent;

import com.brasario.px.mobile.tracker.TouchListener;

public interface TouchEventListener extends TouchListener {
    boolean onTouch(MotionEvent ev);
}
