/*
 * Holds an SdkContextState in a volatile field, so readers need no lock. Each synchronized setter
 * reads the current snapshot, copies every field but the one it changes into a new snapshot and
 * stores that. setCurrentActivity also tells each registered PlusContextHandler about the new
 * activity. Handlers are held weakly in a copy-on-write list, and cleared references are dropped
 * when found.
 */
package com.brasario.px.mobile;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The SDK's shared state. Each change replaces the immutable state object, so a reader always
 * sees one consistent snapshot.
 */
public class SdkContext {
    /**
     * Starts forwarding events and enabled, with no screen, no activity, editing off and no
     * engagement shown.
     */
    public volatile SdkContextState state = new SdkContextState(true, null, null, false, true, false);
    public final List<WeakReference<PlusContextHandler>> contextHandlers = new CopyOnWriteArrayList<>();

    /**
     * Synchronized so that two setters can't both copy the same old snapshot and lose one change;
     * handlers are called while the lock is held.
     */
    public synchronized void setCurrentActivity(Activity activity) {
        SdkContextState s = state;
        state = new SdkContextState(s.forwardEvents, s.screenEventData, activity, s.editingMode, s.enabled, s.engagementDisplayed);
        for (WeakReference<PlusContextHandler> ref : contextHandlers) {
            PlusContextHandler handler = ref.get();
            if (handler == null) {
                // Removing inside the loop works because the copy-on-write iterator walks a fixed
                // snapshot of the list.
                contextHandlers.remove(ref);
            } else {
                handler.onActivityChanged(activity);
            }
        }
    }

    public synchronized void setEnabled(boolean enabled) {
        SdkContextState s = state;
        state = new SdkContextState(s.forwardEvents, s.screenEventData, s.currentActivity(), s.editingMode, enabled, s.engagementDisplayed);
    }

    /**
     * Editing mode is on while the editor is open.
     */
    public synchronized void setActive(boolean editingMode) {
        SdkContextState s = state;
        state = new SdkContextState(s.forwardEvents, s.screenEventData, s.currentActivity(), editingMode, s.enabled, s.engagementDisplayed);
    }

    public synchronized void setEngagementDisplayed(boolean displayed) {
        SdkContextState s = state;
        state = new SdkContextState(s.forwardEvents, s.screenEventData, s.currentActivity(), s.editingMode, s.enabled, displayed);
    }

    public void removeContextHandler(PlusContextHandler handler) {
        for (WeakReference<PlusContextHandler> ref : contextHandlers) {
            // Matches by identity, and also prunes any cleared reference it meets on the way.
            if (ref.get() == null || ref.get() == handler) {
                contextHandlers.remove(ref);
            }
        }
    }

    public static class SdkContextState {
        /**
         * Whether events are handed to the modules.
         */
        public final boolean forwardEvents;
        /**
         * The last screen tracked.
         */
        public final ScreenEventData screenEventData;
        /**
         * Held weakly, so currentActivity returns null once the activity is collected, and later
         * setters carry that null forward.
         */
        public final WeakReference<Activity> activity;
        public final boolean editingMode;
        public final boolean enabled;
        public final boolean engagementDisplayed;

        public SdkContextState(boolean forwardEvents, ScreenEventData screenEventData, Activity activity,
                               boolean editingMode, boolean enabled, boolean engagementDisplayed) {
            this.forwardEvents = forwardEvents;
            this.screenEventData = screenEventData;
            this.activity = new WeakReference<>(activity);
            this.editingMode = editingMode;
            this.enabled = enabled;
            this.engagementDisplayed = engagementDisplayed;
        }

        public Activity currentActivity() {
            return activity.get();
        }
    }
}
