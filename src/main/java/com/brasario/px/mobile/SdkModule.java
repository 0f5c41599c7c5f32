/*
 * The base class for pluggable modules: a factory builds each module from config, the SDK instance
 * and the shared context. initialize then receives the config, and handleEvent must process event
 * messages. The hooks for tracking, intents, screen, module and activity lifecycle events default
 * to no-ops. accepts defaults to true and handleJson to false, while isEnabled and getActivity
 * read the shared context's state.
 */
package com.brasario.px.mobile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONObject;

public abstract class SdkModule {
    public final SdkContext context;
    public abstract void initialize(ConfigData config, BrasarioPX px);
    public void onTrack(String eventName, String props) {}
    public void onIntent(Intent intent) {}
    public void onScreenEvent(ScreenEventData event) {}
    public void onModuleEvent(ModuleEvent event) {}
    public void onActivityEvent(ActivityLifecycleEvent event, Activity activity, Bundle savedInstanceState) {}
    /**
     * Returning true by default lets every message through; subclasses override it to filter.
     */
    public boolean accepts(EventMessage eventMessage) {return true;}
    public void onFailure(int reason, String message) {};
    public void onStart(){};
    public void onStop() {};
    public boolean isEnabled() {
        return context.state.enabled;
    }
    public Activity getActivity() {
        return context.state.currentActivity();
    }
    public abstract void handleEvent(EventMessage eventMessage);
    public Logger logger;
    public SdkModule(Logger logger, SdkContext context) {
        this.logger = logger;
        this.context = context;
    }
    /**
     * Returning false reports that the JSON was not handled.
     */
    public boolean handleJson(JSONObject json) {
        return false;
    }
    public interface ModuleFactory {
        SdkModule create(ConfigData data, BrasarioPX px, SdkContext context);
    }

    public enum ActivityLifecycleEvent {
        ActivityCreated,
        ActivityStarted,
        ActivityResumed,
        ActivityPaused,
        ActivityStopped,
        ActivitySaveInstanceState,
        ActivityDestroyed
    }
    public enum ModuleEvent {
        Flush,
        Reset,
        Shutdown
    }
}
