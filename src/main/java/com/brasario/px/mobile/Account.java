/*
 * Holds an account's attributes as a ValueMap, with its id under "id". unmodifiableCopy returns a
 * snapshot whose map rejects writes.
 */
package com.brasario.px.mobile;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The account the identified user belongs to.
 */
public class Account extends ValueMap {
    public Account(String id) {
        putValue("id", id);
    }

    public Account(Map<String, Object> map) {
        super(map);
    }

    public String id() {
        return getString("id");
    }

    public Account unmodifiableCopy() {
        // The entries are copied into a new insertion-ordered map first, so later puts on this
        // account do not show in the snapshot.
        return new Account(Collections.unmodifiableMap(new LinkedHashMap<>(this)));
    }
}
