package com.brasario.px.mobile.tracker;

import android.app.Activity;
import android.view.Window;

import com.brasario.px.mobile.internal.AppUtils;

import java.util.List;

public final class ActivityListeners {

    /**
     * Registers a collection of {@link TouchListener} instances to a given {@link Activity}.
     * If an instance of {@link WindowCallbackWrapper} is not already set as the window's callback,
     * a new one will be created and set. Null listeners and listeners whose id is already
     * registered are skipped.
     *
     * @param activity the activity to which the listeners should be registered
     * @param listeners the collection of {@link TouchListener} to register
     */
    public static void register(Activity activity, List<TouchListener> listeners) {
        if (!AppUtils.isEmptyCollection(listeners)) {

            Window window = activity == null ? null : activity.getWindow();

            if (window != null) {
                Window.Callback currentCallback = window.getCallback();
                WindowCallbackWrapper wrapper;

                // Reuse a wrapper already installed on this window so a second register call does
                // not wrap the first wrapper and notify every listener twice.
                if (currentCallback instanceof WindowCallbackWrapper) {
                    wrapper = (WindowCallbackWrapper) currentCallback;
                } else {
                    // The constructor reads the window's current callback as its delegate, so the
                    // wrapper must be built before setCallback replaces that callback.
                    wrapper = new WindowCallbackWrapper(activity);
                    window.setCallback(wrapper);
                }

                outer:
                for (TouchListener listener : listeners) {
                    if (listener != null) {
                        // skip listeners whose id is already registered
                        for (TouchListener registered : wrapper.listeners) {
                            // Duplicates are found by id, not identity, so a different listener
                            // object with an id already present is dropped.
                            if (registered.getName().equals(listener.getName())) {
                                continue outer;
                            }
                        }
                        wrapper.listeners.add(listener);
                    }
                }
            }
        }
    }
}
