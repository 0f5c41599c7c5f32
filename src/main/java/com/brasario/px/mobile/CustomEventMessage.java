/*
 * Builds custom events. The builder holds the event name and its properties. The parent builder
 * calls create with the common message fields, and the constructor wraps the name and properties
 * into custom-event data, which becomes the message's payload under type CUSTOM.
 */
package com.brasario.px.mobile;

import java.util.Collections;
import java.util.Date;
import java.util.Map;

/**
 * A custom event: a name and its properties.
 */
public class CustomEventMessage extends EventMessage {
    public CustomEventMessage(String messageId, Date timestamp, Map<String, Object> context, String aptrinsicId,
                              String visitorId, String sessionId, boolean autoTracked,
                              String name, Map<String, Object> properties) {
        super(EventType.CUSTOM, messageId, timestamp, context, aptrinsicId, visitorId, sessionId, autoTracked);
        // The name is passed as given. Properties are never null here, so the payload always
        // carries a map.
        EventDataBuilder.CustomEventData data = new EventDataBuilder.CustomEventData()
                .setName(name)
                .setProperties(properties == null ? Collections.<String, Object>emptyMap() : properties);
        // The custom data is set on a fresh EventDataBuilder, so this message carries no other
        // event data.
        setPayload(new EventDataBuilder().setCustomEventData(data));
    }

    public static class Builder extends EventMessage.Builder<CustomEventMessage, Builder> {
        public final String name;
        /**
         * Left null unless the caller sets it; the constructor swaps null for an empty map.
         */
        public Map<String, Object> properties;

        public Builder(String name) {
            this.name = name;
        }

        @Override
        public Builder self() {
            return this;
        }

        @Override
        public CustomEventMessage create(String messageId, Date timestamp, Map<String, Object> context,
                                         String aptrinsicId, String visitorId, String sessionId, boolean autoTracked) {
            // The name fixed at construction and the properties as they stand now are both passed
            // at build time.
            return new CustomEventMessage(messageId, timestamp, context, aptrinsicId, visitorId, sessionId,
                    autoTracked, name, properties);
        }
    }
}
