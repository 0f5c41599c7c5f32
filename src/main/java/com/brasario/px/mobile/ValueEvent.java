/*
 * Builds a screen event. The constructor passes EventType.SCREEN and the common message fields to
 * EventMessage, then attaches the screen data as its payload through an EventDataBuilder.
 * ValueEventBuilder keeps the screen data in a public field and hands it to that constructor.
 */
package com.brasario.px.mobile;

import java.util.Date;
import java.util.Map;

/**
 * A screen view.
 */
public class ValueEvent extends EventMessage {
    public ValueEvent(String messageId, Date timestamp, Map<String, Object> context, String aptrinsicId,
                      String visitorId, String sessionId, boolean autoTracked, ScreenEventData screenData) {
        super(EventType.SCREEN, messageId, timestamp, context, aptrinsicId, visitorId, sessionId, autoTracked);
        setPayload(new EventDataBuilder().setScreenEventData(screenData));
    }

    public static class ValueEventBuilder extends EventMessage.Builder<ValueEvent, ValueEventBuilder> {
        public ScreenEventData screenData;

        @Override
        public ValueEventBuilder self() {
            return this;
        }

        @Override
        public ValueEvent create(String messageId, Date timestamp, Map<String, Object> context,
                                 String aptrinsicId, String visitorId, String sessionId, boolean autoTracked) {
            // create reads screenData when it runs, so screenData must be set before then; setting
            // it afterwards does not change an event already made.
            return new ValueEvent(messageId, timestamp, context, aptrinsicId, visitorId, sessionId, autoTracked,
                    screenData);
        }
    }
}
