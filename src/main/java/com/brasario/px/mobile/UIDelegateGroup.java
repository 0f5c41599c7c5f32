/*
 * A composite UI delegate that fans calls out to per-container delegates, keyed by container view
 * class, and merges their asynchronous answers. It remembers the interaction, DOM and scroll
 * callbacks and replays them onto delegates added later, as long as an activity is current. Query
 * methods count pending answers and report once the last delegate replies, preferring a result
 * from a non-container view. Interactions are relayed to the stored report unless their top view
 * is itself a registered container.
 */
package com.brasario.px.mobile;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;

import java.util.HashMap;

import org.json.JSONObject;

public class UIDelegateGroup implements UIDelegate, UIDelegate.InteractionReport {
    public HashMap<String, UIDelegate> delegates = new HashMap<>();
    public final SdkContext context;
    public InteractionReport interactionReport;
    public Callback<JSONObject> domCallback;
    public Callback<Boolean> scrollCallback;
    public void addDelegate(UIDelegate delegate) {
        if(delegate != null) {
            // Keying by container class means a second delegate for the same class replaces the
            // first, and the replaced delegate is not stopped.
            delegates.put(delegate.getContainerViewClass(), delegate);
            if (interactionReport != null && context.state.currentActivity() != null) {
                // The group passes itself as the report so it can filter container-level
                // interactions before forwarding them.
                delegate.startTrackingUserInteractions(this, context.state.currentActivity());
            }

            if (domCallback != null && context.state.currentActivity() != null) {
                delegate.startDomBuilder(domCallback);
            }
            if (scrollCallback != null && context.state.currentActivity() != null) {
                delegate.startScrollListener(scrollCallback);
            }
        }
    }

    public UIDelegateGroup(SdkContext context) {
        this.context = context;
    }
    @Override
    public String getContainerViewClass() {
        return "wrapper";
    }

    @Override
    public void getViewAtPosition(Point point, Callback<TreeBuilder> resultCallback) {
        Callback<TreeBuilder> callback = new Callback<TreeBuilder>() {
            private TreeBuilder result = null;
            private Exception error = null;
            // pending is fixed at the delegate count when the query starts; with no delegates,
            // resultCallback is never called.
            private int pending = delegates.size();
            @Override
            public void onResponse(TreeBuilder response) {
                if (response != null) {
                    // The first non-null answer is kept, and a later one replaces it only when its
                    // top view is not a container. For example, container "X" then "Button" ends
                    // with Button, and "Button" then "X" also keeps Button.
                    if(result == null || !delegates.containsKey(response.getTopViewClass())) {
                        result = response;
                    }
                }
                finish();
            }

            private void finish() {
                // Reports once, after every delegate has answered by response or error; a result
                // beats an error, and if all answers were null with no error, nothing is reported.
                if(--pending == 0) {
                    if(result != null) {
                        resultCallback.onResponse(result);
                    } else if (error != null) {
                        resultCallback.onError(error);
                    }
                }
            }
            @Override
            public void onError(Exception e) {
                // Only the most recent error is kept.
                error = e;
                finish();
            }
        };
        for(UIDelegate delegate : delegates.values()) {
            delegate.getViewAtPosition(point, callback);
        }
    }

    @Override
    public void getViewPosition(JSONObject viewId, Callback<Rect> resultCallback) {
        Callback<Rect> callback = new Callback<Rect>() {
            private Rect rect = null;
            private Exception error;
            private int pending = delegates.size();
            @Override
            public void onResponse(Rect response) {
                // Null or empty rects count as no answer, and the last non-empty rect wins.
                if (response != null && !response.isEmpty()) {
                    rect = response;
                }
                finish();
            }

            private void finish() {
                if(--pending == 0) {
                    if(rect != null) {
                        resultCallback.onResponse(rect);
                    } else if (error != null) {
                        resultCallback.onError(error);
                    }
                }
            }
            @Override
            public void onError(Exception e) {
                error = e;
                finish();
            }
        };
        for(UIDelegate delegate : delegates.values()) {
            delegate.getViewPosition(viewId, callback);
        }
    }

    @Override
    public void onInteractionHappened(String eventName, TreeBuilder treeBuilder, int timeToInteract) {
        // For example, an interaction whose top view class equals a registered container key is
        // dropped, and anything else goes to the report set by startTrackingUserInteractions.
        String view = treeBuilder.getTopViewClass();
        if(delegates.containsKey(view)) {
            // interactions whose top view is a registered delegate's container are not reported
        } else if (interactionReport != null) {
            interactionReport.onInteractionHappened(eventName, treeBuilder, timeToInteract);
        }
    }

    @Override
    public void startDomBuilder(Callback<JSONObject> callback) {
        // Stored so that addDelegate can start the same builder on delegates registered later.
        domCallback = callback;
        for(UIDelegate delegate : delegates.values()) {
            delegate.startDomBuilder(callback);
        }
    }

    @Override
    public void startScrollListener(Callback<Boolean> callback) {
        this.scrollCallback = callback;
        for(UIDelegate delegate : delegates.values()) {
            delegate.startScrollListener(callback);
        }
    }

    @Override
    public void startTrackingUserInteractions(InteractionReport interactionReport, Activity activity) {
        // The caller's report is stored while the delegates receive this group, so filtering in
        // onInteractionHappened runs first; later delegates get the context's current activity
        // instead of this one.
        this.interactionReport = interactionReport;
        for(UIDelegate delegate : delegates.values()) {
            delegate.startTrackingUserInteractions(this, activity);
        }
    }

    @Override
    public void stopDomBuilder() {
        // Clearing the callback stops addDelegate from starting the builder on delegates added
        // afterwards.
        domCallback = null;
        for(UIDelegate delegate : delegates.values()) {
            delegate.stopDomBuilder();
        }

    }

    @Override
    public void stopScrollListener() {
        // Clearing the callback keeps later-added delegates from starting a scroll listener.
        scrollCallback = null;
        for(UIDelegate delegate : delegates.values()) {
            delegate.stopScrollListener();
        }

    }
}
