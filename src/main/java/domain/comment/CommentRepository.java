/*
 * Data source for comments used by CommentInteractor. fetchComment refetches a comment for an
 * acknowledgement type, and observeComments supplies the registry that feeds CommentUpdateHandler.
 * getManagers lists employees for a comment within a context.
 */
package domain.comment;

import app.comment2.AcknowledgementType;
import app.comment2.CommentDomain;
import app.conversation2.Employee;
import app.observer.ObserverRegistry;
import app.common.ContextId;
import data.Repository;

import task.Deferred;

import java.util.List;

public interface CommentRepository extends Repository {

    void removeComment(ContextId contextId);

    Deferred<CommentDomain> fetchCommentById(ContextId commentId);

    Deferred<CommentDomain> fetchComment(ContextId commentId, AcknowledgementType acknowledgeType);

    Deferred<ObserverRegistry<CommentDomain>> observeComments();

    Deferred<List<Employee>> getManagers(ContextId commentId, ContextId contextId);
}
