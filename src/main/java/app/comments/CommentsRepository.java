/*
 * Declares an asynchronous fetch of a page of comments, taking a cursor and a size limit.
 */
package app.comments;

import task.Deferred;

public interface CommentsRepository {
    Deferred<FetchResponse> fetchComments(String cursor, int limit);
}
