/*
 * A pipeline action labelled "Activity Created"; apply only checks that the target is non-null and
 * returns, throwing NullPointerException when it is null.
 */
package com.brasario.px.mobile;

import android.app.Activity;
import android.os.Bundle;

import java.util.Objects;

public final class ActivityCreatedAction extends PipelineAction {
    public ActivityCreatedAction(Activity activity, Bundle savedInstanceState) {

    }
    @Override
    public void apply(String cmd, ActionTarget<?> pipe) {
        Objects.requireNonNull(pipe);
    }

    @Override
    public String toString() {
        return "Activity Created";
    }
}
