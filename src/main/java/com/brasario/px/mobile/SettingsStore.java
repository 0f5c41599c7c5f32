package com.brasario.px.mobile;

import java.io.IOException;
import java.util.Map;

/**
 * Turns cached settings into JSON text and back.
 */
public interface SettingsStore {
    Map<String, Object> parseString(String json) throws IOException;

    String toJson(Map<?, ?> map);
}
