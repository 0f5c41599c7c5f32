/*
 * Builds an IDENTIFY event whose payload carries the user and, when given, the account. The
 * Builder holds those two until the base builder supplies the shared fields to create.
 */
package com.brasario.px.mobile;

import java.util.Date;
import java.util.Map;

/**
 * Identifies the user, and the account when one is given.
 */
public class IdentifyEventMessage extends EventMessage {
    public IdentifyEventMessage(String messageId, Date timestamp, Map<String, Object> context, String aptrinsicId,
                                String visitorId, String sessionId, boolean autoTracked, User user, Account account) {
        super(EventType.IDENTIFY, messageId, timestamp, context, aptrinsicId, visitorId, sessionId, autoTracked);
        EventDataBuilder data = new EventDataBuilder().setUser(user);
        // With no account, the payload gets only the user.
        if (account != null) {
            data.setAccount(account);
        }
        setPayload(data);
    }

    public static class Builder extends EventMessage.Builder<IdentifyEventMessage, Builder> {
        public User user;
        public Account account;

        @Override
        public Builder self() {
            return this;
        }

        @Override
        public IdentifyEventMessage create(String messageId, Date timestamp, Map<String, Object> context,
                                           String aptrinsicId, String visitorId, String sessionId, boolean autoTracked) {
            // user and account are read here, so they must be set before create runs.
            return new IdentifyEventMessage(messageId, timestamp, context, aptrinsicId, visitorId, sessionId,
                    autoTracked, user, account);
        }
    }
}
