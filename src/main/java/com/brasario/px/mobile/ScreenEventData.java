/*
 * Keeps a screen view's fields in its ValueMap under fixed keys. The constructor sets screenName,
 * and the put methods return this so that calls can be chained.
 */
package com.brasario.px.mobile;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A screen view: its name, class, the intent that opened it and custom properties.
 */
public class ScreenEventData extends ValueMap {
    public ScreenEventData(String screenName) {
        putValue("screenName", screenName);
    }

    public String screenName() {
        return getString("screenName");
    }

    public String screenClass() {
        return getString("screenClass");
    }

    public ScreenEventData putScreenClass(String screenClass) {
        putValue("screenClass", screenClass);
        return this;
    }

    public ScreenEventData putIntentAction(String action) {
        putValue("intentAction", action);
        return this;
    }

    public ScreenEventData putIntentData(String data) {
        putValue("intentData", data);
        return this;
    }

    /**
     * A null map leaves the properties out.
     */
    public ScreenEventData putProperties(Map<String, Object> properties) {
        if (properties != null) {
            // The copy is made now and wrapped read-only, so later changes to the caller's map
            // don't reach the event, and the key order is kept as the map iterated.
            putValue("properties", Collections.unmodifiableMap(new LinkedHashMap<>(properties)));
        }
        return this;
    }
}
