/*
 * Repository contract that fetches conversation pages as DataConversationGetResponse, first by
 * context id and then by Page, and sends a message of a given MessageKind.
 */
package app.conversation2;

import app.common.ContextId;
import app.common.Page;
import data.Repository;
import kotlin.Unit;
import task.Deferred;

public interface ConversationRepository extends Repository {
    void resetState();

    void clear();

    Deferred<DataConversationGetResponse> getFirstPage(ContextId contextId);

    Deferred<DataConversationGetResponse> getPage(Page page);

    Deferred<Unit> sendMessage(ContextId contextId, ContextId otherContextId, MessageKind messageKind, String text);
}
