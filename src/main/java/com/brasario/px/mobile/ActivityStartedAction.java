/*
 * A pipeline action labelled "Activity Started"; apply only checks that the target is non-null,
 * throwing NullPointerException when it is null.
 */
package com.brasario.px.mobile;

import android.app.Activity;

import java.util.Objects;

public final class ActivityStartedAction extends PipelineAction {
    public ActivityStartedAction(Activity activity) {

    }
    @Override
    public void apply(String cmd, ActionTarget<?> pipe) {
        Objects.requireNonNull(pipe);
    }

    @Override
    public String toString() {
        return "Activity Started";
    }
}
