package com.brasario.px.mobile;

/**
 * Pipeline action that hands an object payload to the target.
 */
public final class ObjectPropertyEvent extends PipelineAction {
    public final ObjectPayload payload;

    /**
     * Create a new object property event.
     *
     * @param payload object property payload.
     */
    public ObjectPropertyEvent(final ObjectPayload payload) {
        this.payload = payload;
    }

    @Override
    public void apply(final String sessionId, final ActionTarget<?> target) {
        // The session id is ignored.
        target.onObjectProperty(payload);
    }

    @Override
    public String toString() {
        return payload.toString();
    }
}
