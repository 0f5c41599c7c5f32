package com.brasario.px.mobile;

/**
 * Pipeline action that hands an array payload to the target.
 */
public final class ArrayPropertyEvent extends PipelineAction {
    public final ArrayPayload payload;

    /**
     * Create a new array property event.
     *
     * @param payload array property payload.
     */
    public ArrayPropertyEvent(final ArrayPayload payload) {
        this.payload = payload;
    }

    @Override
    public void apply(final String sessionId, final ActionTarget<?> target) {
        // The session id is ignored.
        target.onArrayProperty(payload);
    }

    @Override
    public String toString() {
        return payload.toString();
    }
}
