/*
 * Adapts tap callbacks to an InteractionReport: each interaction is passed on with a
 * ViewTreeBuilder for the view and the count. Only TAP maps to a type string, and any other type
 * passes null.
 */
package com.brasario.px.mobile;

import android.view.View;

public class TapInteractionListener implements TapGestureTracker.TapCallback {
    public final UIDelegate.InteractionReport report;

    public TapInteractionListener(UIDelegate.InteractionReport report) {
        this.report = report;
    }

    public void onInteraction(EventMessage.EventType eventType, View view, int tapCount) {
        String type = null;
        switch (eventType) {
            case TAP:
                type = "TAP";
                break;
        }

        this.report.onInteractionHappened(type, new NativeUiDelegate.ViewTreeBuilder(view), tapCount);
    }
}
