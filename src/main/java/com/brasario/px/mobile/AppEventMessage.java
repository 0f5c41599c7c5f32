/*
 * Builds auto-tracked event messages. The builder holds the event type and the payload. The parent
 * builder calls create with the common message fields, and create passes them with the type and
 * payload to the full constructor, which attaches the payload.
 */
package com.brasario.px.mobile;

import java.util.Date;
import java.util.Map;

/**
 * An event the SDK tracks by itself: app lifecycle, crashes and taps. Its type is set on the
 * builder.
 */
public class AppEventMessage extends EventMessage {
    /**
     * Rebuilds a message from its map form without touching the payload.
     */
    public AppEventMessage(Map<String, Object> map) {
        super(map);
    }

    public AppEventMessage(EventType type, String messageId, Date timestamp, Map<String, Object> context,
                           String aptrinsicId, String visitorId, String sessionId, boolean autoTracked,
                           EventDataBuilder data) {
        super(type, messageId, timestamp, context, aptrinsicId, visitorId, sessionId, autoTracked);
        // The payload is attached after the base fields are set, whatever type the builder
        // carried.
        setPayload(data);
    }

    public static class Builder extends EventMessage.Builder<AppEventMessage, Builder> {
        /**
         * Set directly, since the builder has no setter for it; create reads whatever value is
         * here when the message is built.
         */
        public EventType eventType;
        public EventDataBuilder data;

        public Builder setData(EventDataBuilder data) {
            this.data = data;
            return this;
        }

        @Override
        public Builder self() {
            return this;
        }

        @Override
        public AppEventMessage create(String messageId, Date timestamp, Map<String, Object> context,
                                      String aptrinsicId, String visitorId, String sessionId, boolean autoTracked) {
            // Both eventType and data are read at this point, so they must be set on the builder
            // before the parent builder calls create.
            return new AppEventMessage(eventType, messageId, timestamp, context, aptrinsicId, visitorId, sessionId,
                    autoTracked, data);
        }
    }
}
