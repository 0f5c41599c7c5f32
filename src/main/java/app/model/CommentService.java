package app.model;

import app.commentdto.Comment;
import app.conversation.EmployeeData;
import java.util.List;
import task.Deferred;

/**
 * The single-comment calls (app.comment.CommentApi) run on a worker: the comment, acknowledging
 * it, and the managers who can read it in a context.
 */
public interface CommentService {
    Deferred<List<EmployeeData>> fetchCommentManagers(String commentId, String contextId);

    Deferred<CommentResponse> acknowledgeComment(AcknowledgeRequest fetchRequest);

    Deferred<Comment> fetchComment(String id);
}
