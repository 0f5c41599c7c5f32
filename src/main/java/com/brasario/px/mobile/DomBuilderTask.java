/*
 * Sends a JSON description of the current activity's view tree to a callback. Switching activities
 * moves a global-layout listener to the new window's decor view. Each layout restarts a 300 ms
 * timer on the given handler. When the timer fires, the walk is posted back to the view's own
 * thread, so views are only read on the main thread and a burst of layouts gives a single report.
 */
package com.brasario.px.mobile;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports the current activity's view tree as JSON, again after each layout change (300 ms after
 * the last one). The tree is read on the main thread.
 */
public class DomBuilderTask implements PlusContextHandler, ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Quiet period, counted from the last layout, before a report is sent.
     */
    public static final long DELAY_MILLIS = 300L;

    public Handler handler;
    public UIDelegate.Callback<JSONObject> callback;
    public final String containerViewClass;
    public WeakReference<ViewGroup> rootViewRef;
    /**
     * The single timer that is pending. A new layout cancels it and schedules a replacement.
     */
    public Runnable pendingRunnable;

    public DomBuilderTask(Handler handler, UIDelegate.Callback<JSONObject> callback, Activity activity, String containerViewClass) {
        this.handler = handler;
        this.callback = callback;
        this.containerViewClass = containerViewClass;
        // Registers on the starting activity at once, so the first report needs no further call.
        onActivityChanged(activity);
    }

    @Override
    public void onActivityChanged(Activity activity) {
        // Removes the listener from the previous root before switching. Without this, both windows
        // would keep triggering reports.
        unregisterListeners();
        // With no activity or window, the task stays detached until the next activity change.
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        final ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        // A weak reference, so this task doesn't keep a finished activity's views in memory.
        rootViewRef = new WeakReference<>(root);
        // Posting defers registration and the first report until the root's message queue runs, on
        // the view's thread.
        root.post(new Runnable() {
            @Override
            public void run() {
                root.getViewTreeObserver().addOnGlobalLayoutListener(DomBuilderTask.this);
                // Triggers a first report even if no further layout happens.
                onGlobalLayout();
            }
        });
    }

    @Override
    public void onGlobalLayout() {
        // Read once into a local so that a handler set to null during the call is seen as null
        // consistently.
        final Handler handler = this.handler;
        if (handler == null) {
            return;
        }
        // Debounce: layouts at 0, 100 and 200 ms each cancel the previous timer, so one report
        // runs at about 500 ms.
        if (pendingRunnable != null) {
            handler.removeCallbacks(pendingRunnable);
        }
        pendingRunnable = new Runnable() {
            @Override
            public void run() {
                // The root is looked up when the timer fires. If it has been collected by then,
                // nothing is reported.
                final ViewGroup root = rootViewRef == null ? null : rootViewRef.get();
                if (root != null) {
                    // The timer runs on the given handler's thread, so the walk itself is posted
                    // back to the view to read it on its own thread.
                    root.post(new Runnable() {
                        @Override
                        public void run() {
                            report(root);
                        }
                    });
                }
            }
        };
        handler.postDelayed(pendingRunnable, DELAY_MILLIS);
    }

    public final void report(View root) {
        // A null callback means the result has nowhere to go, and the tree isn't walked.
        UIDelegate.Callback<JSONObject> callback = this.callback;
        if (callback == null) {
            return;
        }
        try {
            JSONObject dom = new JSONObject();
            dom.put("containerViewClass", containerViewClass);
            // Up to 100 levels below the root list their children; deeper groups are reported
            // without children.
            dom.put("root", describe(root, 100));
            callback.onResponse(dom);
        } catch (JSONException e) {
            // A JSON error goes to the same callback, as an error.
            callback.onError(e);
        }
    }

    /**
     * A view with its class, id, screen rect and visible children, to at most depth levels.
     */
    public static JSONObject describe(View view, int depth) throws JSONException {
        JSONObject node = new JSONObject();
        node.put("className", view.getClass().getSimpleName());
        // Only views with an assigned id get an id field. It holds the full resource name, not the
        // number.
        if (view.getId() != View.NO_ID) {
            try {
                node.put("id", view.getResources().getResourceName(view.getId()));
            } catch (RuntimeException ignored) {
            }
        }
        Rect rect = new Rect();
        // Screen coordinates of the visible part. A view that isn't visible on screen can leave
        // the rect at zero size.
        view.getGlobalVisibleRect(rect);
        JSONObject frame = new JSONObject();
        frame.put("x", rect.left);
        frame.put("y", rect.top);
        frame.put("width", rect.width());
        frame.put("height", rect.height());
        node.put("rect", frame);
        // At depth 0, groups still appear but without a children array.
        if (view instanceof ViewGroup && depth > 0) {
            ViewGroup group = (ViewGroup) view;
            JSONArray children = new JSONArray();
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // Children that are gone or invisible are left out, together with their whole
                // subtree.
                if (child.getVisibility() == View.VISIBLE) {
                    children.put(describe(child, depth - 1));
                }
            }
            node.put("children", children);
        }
        return node;
    }

    public void unregisterListeners() {
        // Does nothing if the previous root is already gone; its listener went with it.
        ViewGroup root = rootViewRef == null ? null : rootViewRef.get();
        if (root != null) {
            root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
