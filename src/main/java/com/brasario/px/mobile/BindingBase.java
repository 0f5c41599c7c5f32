/*
 * Reads a boolean switch from shared preferences on each isEnabled call. It returns the given
 * default until the key has been stored.
 */
package com.brasario.px.mobile;

import android.content.SharedPreferences;

/**
 * A boolean switch kept in preferences.
 */
public class BindingBase {
    public final SharedPreferences preferences;
    public final String key;
    public final boolean defaultValue;

    public BindingBase(SharedPreferences preferences, String key, boolean defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public boolean isEnabled() {
        return preferences.getBoolean(key, defaultValue);
    }
}
