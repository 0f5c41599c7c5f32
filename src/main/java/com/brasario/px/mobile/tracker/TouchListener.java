package com.brasario.px.mobile.tracker;

import android.view.KeyEvent;
import android.view.MenuItem;

/**
 * Hears the key, touch and menu events of an activity's window. Listeners are told apart by
 * name.
 */
public interface TouchListener {
    default void onTouch(TouchEventWrapper event) {
    }

    /**
     * Returning true consumes the key event.
     */
    boolean onKeyEvent(KeyEvent keyEvent);

    void onMenuItemSelected(int featureId, MenuItem item);

    String getName();
}
