/*
 * Comment operations offered to callers, each returning a Deferred. They list a comment's
 * managers, acknowledge a comment, and subscribe to updates of one comment as a registry of
 * Comment values.
 */
package domain.comment;

import app.comment2.AcknowledgementType;
import app.comment2.Comment;
import app.conversation2.Employee;
import app.observer.ObserverKey;
import app.observer.ObserverRegistry;
import app.common.ContextId;

import task.Deferred;

import java.util.List;

public interface CommentUseCases {
    Deferred<List<Employee>> getManagers(ContextId commentId, ContextId contextId);

    Deferred<Comment> acknowledge(Comment currentComment, AcknowledgementType acknowledgeType);

    Deferred<ObserverRegistry<Comment>> getCommentObservable(ObserverKey source, Comment comment);
}
