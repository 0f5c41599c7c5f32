/*
 * Sits in place of a window's callback so that registered listeners see key, touch and menu-item
 * events before the window's previous callback, kept as the delegate, receives every call.
 * Listener exceptions are caught, so a failing listener neither blocks the other listeners nor
 * keeps events from the delegate. Only key events can be consumed by a listener; touch and menu
 * events are observed, then always forwarded.
 */
package com.brasario.px.mobile.tracker;

import android.app.Activity;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * WindowCallbackWrapper is a Window.Callback that notifies registered listeners of key, touch
 * and menu events of an Activity and forwards every callback to the window's previous callback.
 */
public class WindowCallbackWrapper implements Window.Callback {

    /**
     * The callback that was on the window when this wrapper was built; it is null if the activity
     * or its window was null then.
     */
    public Window.Callback delegate;
    /**
     * Kept in registration order, which is also dispatch order.
     */
    public final List<TouchListener> listeners;
    /**
     * Weak, so the wrapper sitting on the window does not keep the activity alive on its own.
     */
    public final WeakReference<Activity> activityRef;

    public WindowCallbackWrapper(Activity activity) {
        // Read before the wrapper is installed: register constructs it and only then calls
        // setCallback, so getCallback still returns the previous callback here.
        this.delegate = activity != null && activity.getWindow() != null ? activity.getWindow().getCallback() : null;
        this.activityRef = new WeakReference<>(activity);
        this.listeners = new ArrayList<>();
    }

    /**
     * Returns the listener when an equal entry was found and removed, otherwise null.
     */
    public TouchListener removeListener(TouchListener listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        } else {
            listener = null;
        }
        return listener;
    }

    /**
     * This and the other pass-through callbacks return the delegate's answer, or false or null
     * when there is no delegate.
     */
    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        if (delegate != null) {
            return delegate.dispatchGenericMotionEvent(event);
        }
        return false;
    }

    /**
     * The first listener that returns true ends dispatch with true, so later listeners and the
     * delegate never see that event. If none does, the delegate decides; without a delegate the
     * result is false.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean handled = false;
        for (TouchListener listener : listeners) {
            // remove the listener if it is null
            if(listener == null) {
                removeListener(listener);
                continue;
            }
            try {
                // A listener that throws counts as not handling the event, and dispatch moves on
                // to the next one.
                handled = listener.onKeyEvent(event);
                if (handled) {
                    return true;
                }
            } catch (Throwable _ignored) {
            }
        }

        if (delegate != null) {
            return delegate.dispatchKeyEvent(event);
        }
        return handled;
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        if (delegate != null) {
            return delegate.dispatchKeyShortcutEvent(event);
        }
        return false;
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        if (delegate != null) {
            return delegate.dispatchPopulateAccessibilityEvent(event);
        }
        return false;
    }

    /**
     * Every listener is told of each touch, but none can consume it; the delegate's answer is what
     * the window gets.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        Activity activity = activityRef.get();
        // Looked up on every event; it stays null once the activity has been collected or has no
        // window.
        View decorView = null;
        if(activity != null) {
            Window window = activity.getWindow();
            if(window != null) {
                decorView = window.getDecorView();
            }
        }
        // One wrapper is shared by all listeners of this event, so the touched view is searched
        // for at most once while it stays reachable.
        TouchEventWrapper wrapper = new TouchEventWrapper(event, decorView);
        for (TouchListener listener : listeners) {
            // remove the listener if it is null
            if(listener == null) {
                removeListener(listener);
                continue;
            }
            try {
                listener.onTouch(wrapper);
            } catch (Throwable _ignored) {
            }
        }

        if (delegate != null) {
            return delegate.dispatchTouchEvent(event);
        }
        return false;
    }

    @Override
    public boolean dispatchTrackballEvent(MotionEvent event) {
        if (delegate != null) {
            return delegate.dispatchTrackballEvent(event);
        }
        return false;
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        if (delegate != null) {
            delegate.onActionModeFinished(mode);
        }
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        if (delegate != null) {
            delegate.onActionModeStarted(mode);
        }
    }

    @Override
    public void onAttachedToWindow() {
        if (delegate != null) {
            delegate.onAttachedToWindow();
        }
    }

    @Override
    public void onContentChanged() {
        if (delegate != null) {
            delegate.onContentChanged();
        }
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        if (delegate != null) {
            return delegate.onCreatePanelMenu(featureId, menu);
        }
        return false;
    }

    @Override
    public View onCreatePanelView(int featureId) {
        if (delegate != null) {
            return delegate.onCreatePanelView(featureId);
        }
        return null;
    }

    @Override
    public void onDetachedFromWindow() {
        if (delegate != null) {
            delegate.onDetachedFromWindow();
        }
    }

    /**
     * Listeners only observe the selection: their return values are ignored and the delegate's
     * answer, or false, is returned.
     */
    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        for (TouchListener listener : listeners) {
            // remove the listener if it is null
            if(listener == null) {
                removeListener(listener);
                continue;
            }
            try {
                listener.onMenuItemSelected(featureId, item);
            } catch (Throwable _ignored) {
            }
        }
        if (delegate != null) {
            return delegate.onMenuItemSelected(featureId, item);
        }
        return false;
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        if (delegate != null) {
            return delegate.onMenuOpened(featureId, menu);
        }
        return false;
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        if (delegate != null) {
            delegate.onPanelClosed(featureId, menu);
        }
    }

    @Override
    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        if (delegate != null) {
            return delegate.onPreparePanel(featureId, view, menu);
        }
        return false;
    }

    @Override
    public boolean onSearchRequested() {
        if (delegate != null) {
            return delegate.onSearchRequested();
        }
        return false;
    }

    @Override
    public boolean onSearchRequested(SearchEvent searchEvent) {
        if (delegate != null) {
            return delegate.onSearchRequested(searchEvent);
        }
        return false;
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
        if (delegate != null) {
            delegate.onWindowAttributesChanged(attrs);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (delegate != null) {
            delegate.onWindowFocusChanged(hasFocus);
        }
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        if (delegate != null) {
            return delegate.onWindowStartingActionMode(callback);
        }
        return null;
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        if (delegate != null) {
            return delegate.onWindowStartingActionMode(callback, type);
        }
        return null;
    }
}
