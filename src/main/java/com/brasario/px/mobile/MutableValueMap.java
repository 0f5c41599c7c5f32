/*
 * A ValueMap whose putValue delegates to ValueMap and then returns this same instance, so puts can
 * be chained.
 */
package com.brasario.px.mobile;

import java.util.Map;

public class MutableValueMap extends ValueMap {
    public MutableValueMap() {
    }

    public MutableValueMap(Map<String, Object> backingMap) {
        super(backingMap);
    }

    @Override
    public ValueMap putValue(String key, Object value) {
        super.putValue(key, value);
        return this;
    }
}
