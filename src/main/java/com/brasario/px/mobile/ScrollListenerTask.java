/*
 * Listens for scroll changes on the current activity's decor view and debounces them into two
 * callbacks: true on the first change after a quiet spell, and false once DELAY_MILLIS pass with
 * no further change. onActivityChanged moves the listener to the new activity's view tree. Weak
 * references let the activity and view be collected while this object still refers to them.
 */
package com.brasario.px.mobile;

import android.app.Activity;
import android.os.Handler;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

/**
 * Reports true when the current activity starts scrolling and false 300 ms after it stops.
 */
public class ScrollListenerTask implements PlusContextHandler, ViewTreeObserver.OnScrollChangedListener {
    public static final long DELAY_MILLIS = 300L;

    public Handler handler;
    public UIDelegate.Callback<Boolean> callback;
    public WeakReference<Activity> activityRef;
    public WeakReference<ViewGroup> rootViewRef;
    public Runnable pendingRunnable;

    public ScrollListenerTask(Handler handler, UIDelegate.Callback<Boolean> callback, Activity activity) {
        this.handler = handler;
        this.callback = callback;
        onActivityChanged(activity);
    }

    @Override
    public void onActivityChanged(Activity activity) {
        // Detaches from the old view tree first, so at most one decor view reports to this
        // listener.
        unregisterListeners();
        activityRef = new WeakReference<>(activity);
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        rootViewRef = new WeakReference<>(root);
        root.getViewTreeObserver().addOnScrollChangedListener(this);
    }

    @Override
    public void onScrollChanged() {
        Handler handler = this.handler;
        UIDelegate.Callback<Boolean> callback = this.callback;
        if (handler == null || callback == null) {
            return;
        }
        // With no pending runnable, scrolling has just started; otherwise the earlier false is
        // cancelled and pushed back. Changes at 0, 100 and 250 ms give true at 0 ms and false at
        // 550 ms.
        if (pendingRunnable == null) {
            callback.onResponse(true);
        } else {
            handler.removeCallbacks(pendingRunnable);
        }
        pendingRunnable = new Runnable() {
            @Override
            public void run() {
                pendingRunnable = null;
                UIDelegate.Callback<Boolean> callback = ScrollListenerTask.this.callback;
                if (callback != null) {
                    callback.onResponse(false);
                }
            }
        };
        handler.postDelayed(pendingRunnable, DELAY_MILLIS);
    }

    public void unregisterListeners() {
        ViewGroup root = rootViewRef == null ? null : rootViewRef.get();
        // A view tree observer that is no longer alive can't be changed, so removal is skipped
        // once it has gone.
        if (root != null && root.getViewTreeObserver().isAlive()) {
            root.getViewTreeObserver().removeOnScrollChangedListener(this);
        }
    }
}
