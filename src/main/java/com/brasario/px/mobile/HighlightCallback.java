/*
 * Receives a view's frame from UIDelegate and asks the editor's coordinator to draw it, styled by
 * the "highlight" object of the request JSON. Without that object the frame is drawn dashed with a
 * null color and zero width; a null frame or an error draws nothing.
 */
package com.brasario.px.mobile;

import android.graphics.Rect;

import org.json.JSONObject;

public class HighlightCallback implements UIDelegate.Callback {
    public final EditorController editor;
    public final JSONObject highlight;

    public HighlightCallback(EditorController editor, JSONObject highlight) {
        this.editor = editor;
        this.highlight = highlight;
    }

    @Override
    public void onResponse(Object obj) {

        Rect frame = (Rect) obj;

        if (frame != null) {
            JSONObject options = this.highlight.optJSONObject("highlight");

            if (options != null) {
                this.editor.coordinator.addFrame(
                        frame,
                        options.optString("color"),
                        options.optInt("width"),
                        options.optBoolean("isDashed", false)
                );
            } else {
                this.editor.coordinator.addFrame(
                        frame,
                        null,
                        0,
                        true
                );
            }
        }
    }

    @Override
    public void onError(Exception e) {
        // ignore
    }
}
