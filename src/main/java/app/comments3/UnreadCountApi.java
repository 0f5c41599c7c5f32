/*
 * Declares an asynchronous fetch of unread counts for an id.
 */
package app.comments3;

import task.Deferred;

public interface UnreadCountApi {
   Deferred<UnreadCountData> fetchUnreadCount(String id);
}
