package com.brasario.px.mobile;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The identified user: its id and any attributes (an "email" attribute is sent as "usem" too).
 */
public class User extends ValueMap {
    public User(String identifyId) {
        putValue("identifyId", identifyId);
    }

    public User(Map<String, Object> map) {
        super(map);
    }

    public String identifyId() {
        return getString("identifyId");
    }

    public User unmodifiableCopy() {
        return new User(Collections.unmodifiableMap(new LinkedHashMap<>(this)));
    }
}
