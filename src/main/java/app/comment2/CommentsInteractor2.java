/*
 * Declares the comment operations: refreshing, fetching the first page or a following page as a
 * deferred CommentGetResponse, clearing the unread state of a context, and resetting state.
 */
package app.comment2;

import app.common.ContextId;
import data.Repository;
import kotlin.Unit;
import org.jetbrains.annotations.NotNull;
import task.Deferred;

public interface CommentsInteractor2 extends Repository {

    public void refresh();

    @NotNull
    public Deferred<CommentGetResponse> fetchComments(@NotNull CommentsRequest request);

    @NotNull
    public Deferred<CommentGetResponse> fetchPagedComments(@NotNull CommentPagedGetRequest request);

    @NotNull
    public Deferred<Unit> clearUnread(@NotNull ContextId contextId);

    void resetState();
}
