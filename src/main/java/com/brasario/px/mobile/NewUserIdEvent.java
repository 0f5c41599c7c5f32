package com.brasario.px.mobile;

/**
 * Pipeline action that passes a new user id to the target.
 */
public final class NewUserIdEvent extends PipelineAction {
    public final String userId;

    /**
     * Create a new user ID Event.
     *
     * @param newUserId New user ID to be considered for the user.
     */
    public NewUserIdEvent(final String newUserId) {
        userId = newUserId;
    }

    @Override
    public void apply(final String sessionId, final ActionTarget<?> target) {
        // The session id is ignored.
        target.onNewUserId(userId);
    }

    @Override
    public String toString() {
        return "New BrasarioPx Id: " + userId;
    }
}
