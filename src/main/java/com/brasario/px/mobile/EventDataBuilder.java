/*
 * A ValueMap whose typed setters store event properties under fixed keys and return the builder
 * for chaining. Account, user and custom event data are copied into unmodifiable LinkedHashMaps
 * that keep their key order, so later changes to the source maps do not reach the stored value.
 * The context and screen setters reject null through requireNotNull.
 */
package com.brasario.px.mobile;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import com.brasario.px.mobile.internal.AppUtils;

public class EventDataBuilder extends ValueMap {

    public EventDataBuilder(Map<String, Object> data) {
        super(data);
    }

    public EventDataBuilder() {
    }

    public EventDataBuilder putProperty(String property, Object object) {
        super.putValue(property, object);
        return this;
    }

    /**
     * Returns the same instance, so chained calls keep acting on this builder though the declared
     * type is ValueMap.
     */
    @Override
    public ValueMap putValue(String property, Object object) {
        super.putValue(property, object);
        return this;
    }

    public EventDataBuilder setPreviousBuild(int previousBuild) {
        // Stored as text: previousBuild 42 becomes "42".
        super.putValue("previousBuild", String.valueOf(previousBuild));
        return this;
    }

    public EventDataBuilder setAccount(Account account) {
        Map<String, Object> map = new LinkedHashMap<String, Object>(account);
        super.putValue("account", Collections.unmodifiableMap(map));
        return this;
    }

    public EventDataBuilder setGlobalContextData(GlobalContextData globalContextData) {
        AppUtils.requireNotNull(globalContextData, "globalContextData");
        super.putValue("globalContextData", globalContextData);
        return this;
    }

    public EventDataBuilder setScreenEventData(ScreenEventData screenEventData) {
        AppUtils.requireNotNull(screenEventData, "screenEventData");
        super.putValue("screenEventData", screenEventData);
        return this;
    }

    public EventDataBuilder setUser(User user) {
        String email = null;
        // Without a usem key, the first key equal to email ignoring case supplies it, so
        // {"Email":"a@b"} also stores usem "a@b"; an existing usem is never overwritten and the
        // original email key stays in the copy.
        if (!user.containsKey("usem")) {
            for (String key : user.keySet()) {
                if ("email".equalsIgnoreCase(key)) {
                    email = user.getString(key);
                    break;
                }
            }
        }       //handled for email and usem.

        Map<String, Object> map = new LinkedHashMap<String, Object>(user);

        if (email != null) {
            map.put("usem", email);
        }
        
        super.putValue("user", Collections.unmodifiableMap(map));

        return this;
    }

    public EventDataBuilder setEngagementTracking(ValueMap engagementTrackingDataMap) {
        super.putValue("engagementTracking", engagementTrackingDataMap);
        return this;
    }

    public EventDataBuilder setCustomEventData(CustomEventData customEventData) {
        super.putValue("customEventData", Collections.unmodifiableMap(new LinkedHashMap<>(customEventData)));
        return this;
    }

    public EventDataBuilder setPreviousVersion(String previousVersion) {
        super.putValue("previousVersion", previousVersion);
        return this;
    }


    /**
     * Holds an event name and properties; setProperties rejects null and stores a frozen copy of
     * the given map.
     */
    public static class CustomEventData extends ValueMap {

        public CustomEventData(Map<String, Object> properties) {
            super(properties);
        }

        public CustomEventData() {
        }


        public CustomEventData setName(String name) {
            super.putValue("name", name);
            return this;
        }

        public CustomEventData setProperties(Map<String, Object> properties) {
            AppUtils.requireNotNull(properties, "properties");
            super.putValue("properties", Collections.unmodifiableMap(new LinkedHashMap<>(properties)));
            return this;
        }

        @Override
        public ValueMap putValue(String s, Object value) {
            super.putValue(s, value);
            return this;
        }
    }
}
