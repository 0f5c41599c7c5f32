/*
 * Receives the result of a WebView script evaluation, casts it to String, and then discards it.
 */
package com.brasario.px.mobile;

import android.webkit.ValueCallback;

public class EvaluateCallback implements ValueCallback {
    @Override
    public void onReceiveValue(Object value) {
        String response = (String) value;
    }
}
