/*
 * Declares an asynchronous comment fetch that returns a Deferred of Unit for an id.
 */
package app.comments3;

import kotlin.Unit;
import task.Deferred;

public interface CommentApi {
   Deferred<Unit> fetchComments(String id);
}
