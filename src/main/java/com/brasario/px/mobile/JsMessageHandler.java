/*
 * The contract for handling messages from web content: dispatch receives the raw JSON, its
 * classified message type and the payload, and emit takes a code string.
 */
package com.brasario.px.mobile;

import org.json.JSONObject;

public interface JsMessageHandler {
    enum JsMessageType {
        TRACKSURVEY,
        ENGAGEMENTVIEWED,
        ENGAGEMENTCOMPLETED,
        CLOSEWEBVIEW,
        WEBVIEWDIDMOUNT,
        SLIDEVIEWED,
        STEPVIEWED,
        OPENEXTERNALLINK,
        ENGAGEMENTCALLBACK,
        ENGAGEMENTCTA,
        TOUCH_AREA,
        START_DOM_PARSER,
        STOP_DOM_PARSER,
        GET_NATIVE_ELEMENT_RECT,
        log
    }
    void dispatch(JSONObject rawData , JsMessageHandler.JsMessageType message , JSONObject payload);
    void emit(String emitCode);
}
