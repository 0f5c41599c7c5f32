/*
 * Wraps a string-keyed map and reads its values by type, converting strings and numbers where it
 * can and falling back to a default or null otherwise. Every Map method passes straight to the
 * wrapped map. Static helpers wrap raw maps as ValueMap or a subclass by reflection, and Cache
 * uses them to store one such map as JSON in preferences and read it back.
 */
package com.brasario.px.mobile;

import android.content.Context;
import android.content.SharedPreferences;

import com.brasario.px.mobile.internal.AppUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * A map of JSON-like values (strings, numbers, booleans, lists and nested maps) with typed
 * accessors. It writes through to the map it wraps; nested maps are wrapped on read, so changes
 * made through them reach the outer map too.
 */
public class ValueMap implements Map<String, Object> {
    /**
     * Every read and write goes to this map, which is shared rather than copied, so changes made
     * by anyone else who holds it show up here.
     */
    public final Map<String, Object> delegate;

    public ValueMap() {
        this(new LinkedHashMap<String, Object>());
    }

    public ValueMap(Map<String, Object> backingMap) {
        if (backingMap == null) {
            throw new IllegalArgumentException("Map must not be null.");
        }
        this.delegate = backingMap;
    }

    /**
     * Wraps map as an instance of clazz, which needs a constructor taking a Map. An instance of
     * clazz is returned as it is.
     */
    @SuppressWarnings("unchecked")
    public static <T extends ValueMap> T as(Map<String, Object> map, Class<T> clazz) {
        // An instance of clazz comes back as the same object, not a copy, so writes to the result
        // reach map.
        if (clazz.isInstance(map)) {
            return (T) map;
        }
        try {
            // The constructor must take exactly one Map parameter; setAccessible lets a private
            // one be used.
            Constructor<T> constructor = clazz.getDeclaredConstructor(Map.class);
            constructor.setAccessible(true);
            return constructor.newInstance(map);
        } catch (Exception e) {
            // Any failure, such as a missing constructor, becomes an AssertionError, which catch
            // blocks for Exception do not stop.
            throw new AssertionError("Could not create instance of " + clazz.getCanonicalName() + ".\n" + e);
        }
    }

    /**
     * The map stored under key. When there is none, an empty map is returned if orEmpty is set,
     * else null.
     */
    @SuppressWarnings("unchecked")
    public static ValueMap getMap(Map<String, Object> map, String key, boolean orEmpty) {
        Object value = map == null ? null : map.get(key);
        if (value instanceof ValueMap) {
            return (ValueMap) value;
        }
        // A plain Map is wrapped rather than copied, so writes go to the stored map; a value of
        // any other type, such as a string, counts as absent.
        if (value instanceof Map) {
            return new ValueMap((Map<String, Object>) value);
        }
        // The empty map made here is not stored under key, so writes to it are lost.
        return orEmpty ? new ValueMap() : null;
    }

    public ValueMap putValue(String key, Object value) {
        delegate.put(key, value);
        return this;
    }

    public String getString(String key) {
        Object value = get(key);
        if (value instanceof String) {
            return (String) value;
        }
        // Other values go through String.valueOf: the Integer 42 gives "42", and Boolean true
        // gives "true".
        return value == null ? null : String.valueOf(value);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        Object value = get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String) {
            // Boolean.parseBoolean gives true only for "true" in any case; any other string, such
            // as "yes", gives false, never defaultValue.
            return Boolean.parseBoolean((String) value);
        }
        return defaultValue;
    }

    public int getInt(String key, int defaultValue) {
        Object value = get(key);
        if (value instanceof Number) {
            // intValue truncates and wraps: 3.9 gives 3, and the long 4294967297 gives 1.
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                // "12" gives 12, while "12.5", " 12" and "abc" fail to parse and fall through to
                // defaultValue.
                return Integer.parseInt((String) value);
            } catch (NumberFormatException ignored) {
            }
        }
        return defaultValue;
    }

    public long getLong(String key, long defaultValue) {
        Object value = get(key);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof String) {
            try {
                return Long.parseLong((String) value);
            } catch (NumberFormatException ignored) {
            }
        }
        return defaultValue;
    }

    public <T extends Enum<T>> T getEnum(Class<T> enumType, String key) {
        Object value = get(key);
        if (enumType.isInstance(value)) {
            return enumType.cast(value);
        }
        if (value instanceof String) {
            try {
                // The name must match a constant exactly, so "screen" does not find SCREEN; a
                // mismatch gives null.
                return Enum.valueOf(enumType, (String) value);
            } catch (IllegalArgumentException ignored) {
            }
        }
        return null;
    }

    public ValueMap getValueMap(String key) {
        return getMap(this, key, false);
    }

    @SuppressWarnings("unchecked")
    public <T extends ValueMap> T getValueMap(String key, Class<T> clazz) {
        // A value already of clazz is returned as is, another map is wrapped through as, and a
        // non-map value gives null.
        Object value = get(key);
        if (value instanceof Map) {
            return as((Map<String, Object>) value, clazz);
        }
        return null;
    }

    @Override public int size() { return delegate.size(); }
    @Override public boolean isEmpty() { return delegate.isEmpty(); }
    @Override public boolean containsKey(Object key) { return delegate.containsKey(key); }
    @Override public boolean containsValue(Object value) { return delegate.containsValue(value); }
    @Override public Object get(Object key) { return delegate.get(key); }
    @Override public Object put(String key, Object value) { return delegate.put(key, value); }
    @Override public Object remove(Object key) { return delegate.remove(key); }
    @Override public void putAll(Map<? extends String, ?> map) { delegate.putAll(map); }
    @Override public void clear() { delegate.clear(); }
    @Override public Set<String> keySet() { return delegate.keySet(); }
    @Override public Collection<Object> values() { return delegate.values(); }
    @Override public Set<Entry<String, Object>> entrySet() { return delegate.entrySet(); }
    /**
     * Equal to any map, ValueMap or plain, that holds the same entries; hashCode follows the
     * delegate to match.
     */
    @Override public boolean equals(Object o) { return o == this || delegate.equals(o); }
    @Override public int hashCode() { return delegate.hashCode(); }
    @Override public String toString() { return delegate.toString(); }

    /**
     * Keeps one value map as JSON text in the tagged preferences file, under key.
     */
    public abstract static class Cache<T extends ValueMap> {
        /**
         * Preferences come from AppUtils.getBrasarioPrefs by tag, and each Cache holds one entry
         * in them, under key.
         */
        public final SharedPreferences preferences;
        public final SettingsStore settingsStore;
        public final String key;
        public final Class<T> clazz;

        @SuppressWarnings("unchecked")
        public Cache(Context context, SettingsStore settingsStore, String key, String tag) {
            this.preferences = AppUtils.getBrasarioPrefs(context, tag);
            this.settingsStore = settingsStore;
            this.key = key;
            // T is read from the subclass's generic superclass, so the subclass must name a
            // concrete type directly, as in new Cache<User>(...) {}. A raw or still-generic
            // subclass throws ClassCastException here.
            this.clazz = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        }

        /**
         * Null when nothing is stored or the stored text does not parse.
         */
        public T load() {
            String json = preferences.getString(key, null);
            if (AppUtils.isBlank(json)) {
                return null;
            }
            try {
                return as(settingsStore.parseString(json), clazz);
            } catch (Exception e) {
                // Parse errors and other exceptions give null and leave the bad text stored; an
                // AssertionError from as is not an Exception and passes through.
                return null;
            }
        }

        public void save(T value) {
            // apply updates the in-memory preferences at once and writes the file in the
            // background, so a later load already sees the new text.
            preferences.edit().putString(key, settingsStore.toJson(value)).apply();
        }
    }
}
