/*
 * A read-only view over configuration maps in which enabled flags cascade downward: the client
 * flag gates tracking, tracking gates autoTrack, and autoTrack gates page tracking. Each getter
 * wraps a nested map as a typed ValueMap and copies the parent's result into parentEnabled. As a
 * result, a child reports enabled only when every ancestor does. Missing flags default to true.
 */
package com.brasario.px.mobile;

import android.content.Context;

import java.util.Collections;
import java.util.Map;

public class ConfigData extends ValueMap {
    public ConfigData(Map<String, Object> backingMap) {
        // The unmodifiable view blocks writes through this object, but the caller's map can still
        // change underneath it.
        super(Collections.unmodifiableMap(backingMap));
    }
    public ValueMap getClientSettings() {
        return ValueMap.getMap(this, "client", true);
    }

    public boolean isEnabled() {
        return getClientSettings().getBoolean("enabled", true);
    }
    public TrackingSettings getTrackingSettings() {
        TrackingSettings ts = ValueMap.as(ValueMap.getMap(this, "tracking", true), TrackingSettings.class);
        ts.parentEnabled = isEnabled();
        return ts;
    }
    public static class TrackingSettings extends ValueMap {
        public boolean parentEnabled = true;

        public TrackingSettings(Map<String, Object> backingMap) {
            super(Collections.unmodifiableMap(backingMap));
        }
        public boolean isEnabled() {
            return parentEnabled && getBoolean("enabled", true);
        }

        public AutoTrackSettings getAutoTrack() {
            AutoTrackSettings as = ValueMap.as(ValueMap.getMap(this, "autoTrack", true), AutoTrackSettings.class);
            as.parentEnabled = isEnabled();
            return as;
        }
    }
    public static class AutoTrackSettings extends ValueMap {
        public boolean parentEnabled = true;
        public AutoTrackSettings(Map<String, Object> backingMap) {
            super(Collections.unmodifiableMap(backingMap));
        }
        public boolean isActive() {
            return parentEnabled && getBoolean("enabled", true);
        }

        public boolean isPageTrackingEnabled() {
            // Example: with client enabled and tracking "enabled" false, autoTrack gets
            // parentEnabled false, so this returns false even when "pages" is true.
            return isActive() && getBoolean("pages", true);
        }
    }

    public static class ConfigDataLoader extends ValueMap.Cache<ConfigData> {
        public ConfigDataLoader(Context context, SettingsStore settingsStore, String project) {
            // The cache key joins a fixed prefix with the project, so each project's settings are
            // cached separately.
            super(context, settingsStore, "project-settings-plan-" + project, project);
        }
    }
}
