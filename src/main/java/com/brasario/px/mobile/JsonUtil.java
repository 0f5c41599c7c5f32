/*
 * Walks a value tree recursively and emits it through an Android JsonWriter. Maps become objects,
 * collections and arrays become JSON arrays, and booleans and numbers are written as themselves.
 * Anything else is written as a string.
 */
package com.brasario.px.mobile;

import android.util.JsonWriter;

import com.brasario.px.mobile.internal.AppUtils;

import java.io.IOException;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Date;
import java.util.Map;

/**
 * Writes maps of plain values as JSON. Dates are written in RFC 3339, other objects (enums
 * included) as their string.
 */
public final class JsonUtil {

    public static void writeMap(Map<?, ?> map, JsonWriter writer) throws IOException {
        writer.beginObject();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            // Keys go through String.valueOf, so a null key is written as "null" and a number key
            // as its digits.
            writer.name(String.valueOf(entry.getKey()));
            writeValue(entry.getValue(), writer);
        }
        writer.endObject();
    }

    public static void writeValue(Object value, JsonWriter writer) throws IOException {
        // The order of checks matters: null comes before the instanceof tests, and Map before
        // Collection.
        if (value == null) {
            writer.nullValue();
        } else if (value instanceof Map) {
            writeMap((Map<?, ?>) value, writer);
        } else if (value instanceof Collection) {
            writer.beginArray();
            for (Object item : (Collection<?>) value) {
                writeValue(item, writer);
            }
            writer.endArray();
        } else if (value.getClass().isArray()) {
            writer.beginArray();
            // Arrays are read through reflection, so primitive arrays work too; new int[]{1, 2} is
            // written as [1,2].
            for (int i = 0, length = Array.getLength(value); i < length; i++) {
                writeValue(Array.get(value, i), writer);
            }
            writer.endArray();
        } else if (value instanceof Boolean) {
            writer.value((Boolean) value);
        } else if (value instanceof Number) {
            writer.value((Number) value);
        } else if (value instanceof Date) {
            writer.value(AppUtils.formatRfc3339((Date) value));
        } else {
            // An enum constant is written through its toString.
            writer.value(String.valueOf(value));
        }
    }
}
