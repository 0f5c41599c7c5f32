package com.brasario.px.mobile;

import android.app.Activity;

/**
 * Told by SdkContext when the current activity changes.
 */
public interface PlusContextHandler {
    void onActivityChanged(Activity activity);
}
