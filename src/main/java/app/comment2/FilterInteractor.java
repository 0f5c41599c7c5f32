/*
 * Declares loading the unread count of a context as a deferred UnreadCount.
 */
package app.comment2;

import app.common.ContextId;
import data.Repository;
import org.jetbrains.annotations.NotNull;
import task.Deferred;

public interface FilterInteractor extends Repository {
    @NotNull
    Deferred<UnreadCount> loadUnreadCount(@NotNull ContextId contextId);
}
