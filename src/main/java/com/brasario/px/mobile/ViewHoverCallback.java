/*
 * Takes the view found under a touch point and redraws the editor's highlight: the coordinator
 * drops every frame, then draws the view's frame if it has one. A null view or an error leaves the
 * frames as they are; a view without a frame leaves none.
 */
package com.brasario.px.mobile;

import android.graphics.Rect;

/**
 * Frames the view under the finger while the editor records.
 */
public class ViewHoverCallback implements UIDelegate.Callback<UIDelegate.TreeBuilder> {
    public final EditorController controller;

    public ViewHoverCallback(EditorController controller) {
        this.controller = controller;
    }

    @Override
    public void onResponse(UIDelegate.TreeBuilder builder) {
        if (builder != null) {
            Rect frame = builder.getFrame();
            controller.coordinator.clearFrames();
            if (frame != null) {
                controller.coordinator.addFrame(frame, null, 0, true);
            }
        }
    }

    @Override
    public void onError(Exception e) {
    }
}
