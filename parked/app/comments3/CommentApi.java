package app.comments3;

import he.t_2;
import task.Deferred;

/**
 * Fetches comments for the given id, delivered through a Deferred.
 */
public interface CommentApi {
   Deferred<t_2> fetchComments(String id);
}
