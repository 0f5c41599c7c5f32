/*
 * Pipeline action that, when applied, tells the target that the session with the stored id has
 * started. The id passed to apply is not used.
 */
package com.brasario.px.mobile;

public final class SessionStartedEvent extends PipelineAction {
    public final String sessionId;

    /**
     * @param newSsnId id of the started session.
     */
    public SessionStartedEvent(final String newSsnId) {
        sessionId = newSsnId;
    }

    @Override
    public void apply(final String winGuid, final ActionTarget<?> target) {
        target.onSessionStarted(sessionId);
    }

    @Override
    public String toString() {
        return "Session started: " + sessionId;
    }
}
