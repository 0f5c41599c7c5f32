/*
 * Declares the conversation operations that return their results directly instead of as a
 * Deferred: loading the first page for a comment, loading a later page, posting a message, and
 * dropping cached state.
 */
package app.conversation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.ContextId;
import app.common.Page;
import data.Repository;

import app.conversation2.DataConversationGetResponse;
import app.conversation2.MessageKind;

public interface BlockingConversationRepository extends Repository {

    void resetState();

    void invalidate();

    @NonNull
    public DataConversationGetResponse loadPage(@NonNull Page page);

    @NonNull
    public DataConversationGetResponse loadFirstPage(@NonNull ContextId commentId);

    /**
     * parent may be null; the caching implementation passes its value on as null.
     */
    public void postMessage(@NonNull ContextId commentId, @Nullable ContextId parent, @NonNull MessageKind kind, @NonNull String text);
}
