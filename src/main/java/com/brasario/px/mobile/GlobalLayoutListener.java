/*
 * Compares the current activity's orientation on every global layout with the one seen last. When
 * it differs, an ORIENTATION_CHANGE message naming "landscape" or "portrait" goes to the
 * engagement controller.
 */
package com.brasario.px.mobile;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.ViewTreeObserver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tells the engagement page when the activity turns between portrait and landscape.
 */
public class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final EngagementController controller;
    /**
     * Stays UNDEFINED until the first layout with an activity, so that pass only records the
     * orientation and posts nothing.
     */
    public int orientation = Configuration.ORIENTATION_UNDEFINED;

    public GlobalLayoutListener(EngagementController controller) {
        this.controller = controller;
    }

    @Override
    public void onGlobalLayout() {
        Activity activity = controller.stateProvider.state.currentActivity();
        if (activity == null) {
            return;
        }
        int current = activity.getResources().getConfiguration().orientation;
        if (orientation != Configuration.ORIENTATION_UNDEFINED && current != orientation) {
            try {
                JSONObject params = new JSONObject();
                // Any value other than landscape is reported as portrait.
                params.put("orientation", current == Configuration.ORIENTATION_LANDSCAPE ? "landscape" : "portrait");
                JSONObject message = new JSONObject();
                message.put("action", "ORIENTATION_CHANGE");
                message.put("params", params);
                controller.postCallback(message.toString());
            } catch (JSONException ignored) {
            }
        }
        // Updated even when building the message fails, so each change is reported at most once.
        orientation = current;
    }
}
