/*
 * Turns an engagement description received as JSON, plus optional extra key-value pairs, into an
 * engagement-tracking event. The builder fills a ValueMap of attributes while it is being
 * constructed. create then passes the common event fields and those attributes to the private
 * constructor, which wraps the attributes in an EventDataBuilder payload.
 */
package com.brasario.px.mobile;

import java.util.Date;
import java.util.Map;

import org.json.JSONObject;

/**
 * Define an event reflecting PX engagement tracking.
 */
public class EngagementEvent extends EventMessage {
    private EngagementEvent(String id, Date timestamp, Map<String, Object> context, String token,
                            String userId, String sessionId, ValueMap attributes, boolean autoTracked) {
        // When attributes is null, no payload is set and the event carries only the common fields
        // passed to the superclass.
        super(EventType.ENGAGEMENT, id, timestamp, context, token, userId, sessionId, autoTracked);
        if (attributes != null) {
            final EventDataBuilder payload = new EventDataBuilder();
            payload.setEngagementTracking(attributes);
            setPayload(payload);
        }
    }

    /**
     * Builder for engagement events.
     */
    public static class EngagementEventBuilder extends Builder<EventMessage, Builder> {
        public final ValueMap attributes = new ValueMap();

        /**
         * Create value from a server message.
         *
         * @param root  JSON structure transmitted by service.
         * @param extra Additional key-value pairs of data that will be augmented into the data payload
         */
        public EngagementEventBuilder(JSONObject root, Map<String, Object> extra) {
            // Extra pairs are copied in first, so a JSON field with the same key, such as
            // executionId, overwrites them. If the copy throws, the constructor returns at once
            // and the JSON is never read.
            if (extra != null) {
                try {
                    attributes.putAll(extra);
                } catch (Throwable ignored) {
                    return;
                }
            }
            if (root == null) {
                return;
            }
            // If any step fails, the keys already written stay in place. A missing key read with
            // optString becomes an empty string, and optLong gives 0.
            try {
                attributes.put("executionDate", root.optLong("executionTimestamp"));
                attributes.put("executionId", root.optString("executionId"));
                attributes.put("contentLocale", root.optString("contentLocale"));
                if (root.has("accountId")) {
                    attributes.put("accountId", root.optString("accountId"));
                }
                JSONObject payload = root.optJSONObject("engagementPayload");
                if (payload != null) {
                    attributes.put("engagementId", payload.optString("engagementId"));
                    JSONObject contentJson = payload.optJSONObject("content");
                    if (contentJson != null) {
                        attributes.put("contentId", contentJson.optString("id"));
                        String contentType = contentJson.optString("contentType");
                        if (contentType != null) {
                            attributes.put("contentType", contentType);
                        }
                    }
                }
            } catch (Throwable ignored) {
            }
        }

        @Override
        public Builder self() {
            return this;
        }

        /**
         * The accountId argument goes into the constructor's token parameter.
         */
        @Override
        public EventMessage create(String identifier, Date timestamp, Map<String, Object> context,
                                   String accountId, String userId, String sessionId, boolean autoTracked) {
            return new EngagementEvent(identifier, timestamp, context, accountId, userId, sessionId, attributes,
                    autoTracked);
        }
    }
}
