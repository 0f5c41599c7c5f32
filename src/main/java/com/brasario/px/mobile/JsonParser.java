/*
 * Converts between JSON text and Java maps. Parsing goes through org.json, and toValue turns
 * nested JSONObject, JSONArray and JSONObject.NULL into maps, lists and null. Writing hands the
 * map to JsonUtil on an Android JsonWriter. INSTANCE is a shared instance, and the class keeps no
 * state.
 */
package com.brasario.px.mobile;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads JSON objects into maps of plain values (String, Boolean, Integer, Long, Double, List,
 * LinkedHashMap) and writes maps back as JSON.
 */
public final class JsonParser implements SettingsStore {
    public static final JsonParser INSTANCE = new JsonParser();

    /**
     * Reads to the end in 4096-char chunks and parses the whole text; the reader is left open for
     * the caller.
     */
    public Map<String, Object> parseReader(Reader reader) throws IOException {
        StringBuilder text = new StringBuilder();
        char[] buffer = new char[4096];
        int read;
        while ((read = reader.read(buffer)) != -1) {
            text.append(buffer, 0, read);
        }
        return parseString(text.toString());
    }

    @Override
    public Map<String, Object> parseString(String json) throws IOException {
        // The top level must be a JSON object; an array or malformed text makes the JSONException
        // an IOException.
        try {
            return toMap(new JSONObject(json));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    @Override
    public String toJson(Map<?, ?> map) {
        StringWriter stringWriter = new StringWriter();
        try {
            JsonWriter writer = new JsonWriter(stringWriter);
            JsonUtil.writeMap(map, writer);
            writer.close();
        } catch (IOException e) {
            // A StringWriter target throws no IOException, so any such error is treated as
            // impossible, and callers need no checked handling.
            throw new AssertionError(e);
        }
        return stringWriter.toString();
    }

    public static Map<String, Object> toMap(JSONObject object) {
        // The LinkedHashMap keeps keys in the order the JSONObject iterator gives them.
        Map<String, Object> map = new LinkedHashMap<>();
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, toValue(object.opt(key)));
        }
        return map;
    }

    public static Object toValue(Object value) {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                list.add(toValue(array.opt(i)));
            }
            return list;
        }
        // Strings, booleans and numbers pass through as org.json produced them; for example,
        // {"a":[1,null]} becomes {a=[1, null]}.
        return value == JSONObject.NULL ? null : value;
    }
}
