package com.brasario.px.mobile;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;

import java.util.List;

import org.json.JSONObject;

/**
 * Access to one kind of UI (native views, or a cross-platform container): finds views, reports
 * where they are and which of them the user touches.
 */
public interface UIDelegate {
    /**
     * Names the container view this delegate serves; delegates are registered under it.
     */
    String getContainerViewClass();

    void getViewAtPosition(Point point, Callback<TreeBuilder> callback);

    void getViewPosition(JSONObject viewId, Callback<Rect> callback);

    void startDomBuilder(Callback<JSONObject> callback);

    void startScrollListener(Callback<Boolean> callback);

    void startTrackingUserInteractions(InteractionReport interactionReport, Activity activity);

    void stopDomBuilder();

    void stopScrollListener();

    interface Callback<T> {
        void onResponse(T response);

        void onError(Exception e);
    }

    /**
     * Describes a view and its ancestors.
     */
    interface TreeBuilder {
        List<ValueMap> build();

        Rect getFrame();

        String getTopViewClass();
    }

    interface InteractionReport {
        void onInteractionHappened(String eventType, TreeBuilder treeBuilder, int numTaps);
    }
}
