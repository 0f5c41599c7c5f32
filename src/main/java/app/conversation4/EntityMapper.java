/*
 * Contract for obtaining a ConversationInteractor for a given ContextId.
 */
package app.conversation4;

import app.common.ContextId;
import app.conversation2.ConversationInteractor;

public interface EntityMapper {
    public abstract ConversationInteractor map(ContextId contextId);
}
