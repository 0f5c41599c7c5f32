/*
 * Turns a built view tree into a "mapped" message for the editor page. The element list is
 * serialised to JSON, and the tree's frame is added in density-independent units. Existing
 * highlight frames are then cleared and the message is sent. A null result or a JSON error sends
 * nothing.
 */
package com.brasario.px.mobile;

import android.graphics.Rect;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;

import org.json.JSONException;
import org.json.JSONObject;

public class ViewMappedCallback implements UIDelegate.Callback {

    public final EditorController controller;

    public ViewMappedCallback(EditorController controller) {
        this.controller = controller;
    }

    @Override
    public void onResponse(Object result) {

        UIDelegate.TreeBuilder builder = (UIDelegate.TreeBuilder) result;

        if (builder != null) {

            try {
                JSONObject jsonParent = new JSONObject();
                jsonParent.put("action", "mapped");
                jsonParent.put("status", true);

                ValueMap mapped = new ValueMap();
                mapped.put("viewElements", builder.build());
                StringWriter stringWriter = new StringWriter();
                // Writing to a StringWriter does no real I/O, so an IOException is treated as
                // impossible.
                try {
                    JsonWriter jsonWriter = new JsonWriter(stringWriter);
                    jsonWriter.setLenient(true);
                    try {
                        JsonUtil.writeMap(mapped, jsonWriter);
                    } finally {
                        jsonWriter.close();
                    }
                } catch (IOException e) {
                    throw new AssertionError(e);
                }
                String payload = stringWriter.toString();

                // The string is parsed back into a JSONObject so the rect can be added next to
                // viewElements.
                JSONObject viewsMessage = new JSONObject(payload);
                Rect rect = builder.getFrame();

                if (rect != null) {
                    JSONObject frameObject = new JSONObject();
                    // Pixels are divided by density and truncated: left 300 at density 2.0 gives x
                    // 150, and a width of 301 pixels gives 150.
                    frameObject.put("x", (int) ((float) rect.left / controller.density));
                    frameObject.put("y", (int) ((float) rect.top / controller.density));
                    frameObject.put("width", (int) (((float) (rect.right - rect.left)) / controller.density));
                    frameObject.put("height", (int) (((float) (rect.bottom - rect.top)) / controller.density));
                    viewsMessage.put("rect", frameObject);
                }

                jsonParent.put("params", viewsMessage);
                // Old highlight frames are cleared before the new mapping is sent, so only frames
                // drawn afterwards remain.
                this.controller.coordinator.clearFrames();
                this.controller.sendMessage(jsonParent);
            } catch (JSONException e) {
            }
        }
    }

    @Override
    public void onError(Exception e) {
    }
}
