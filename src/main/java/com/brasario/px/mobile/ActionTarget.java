/*
 * Receiver of pipeline actions. Each method hands the target one kind of update, such as a
 * property, an event, a configuration change or a user or session id, and flush asks it to flush.
 */
package com.brasario.px.mobile;

/**
 * What pipeline actions are applied to.
 */
public interface ActionTarget<T> {
    void onArrayProperty(ArrayPayload payload);

    void onObjectProperty(ObjectPayload payload);

    void visit(ValueEvent event);

    void updateConfiguration(ConfigData configuration);

    void onNewUserId(String userId);

    void onSessionStarted(String sessionId);

    void flush();
}
