/*
 * Blocking comment operations: listing employees for a comment within a context, acknowledging an
 * answer, and loading one comment by id.
 */
package app.comment;

import app.conversation.EmployeeData;

import app.model.AcknowledgeRequest;
import app.commentdto.Comment;
import app.model.CommentResponse;

import java.util.List;

public interface CommentApi {
   List<EmployeeData> fetchCommentManagers(String commentId, String contextId);

   CommentResponse acknowledgeComment(AcknowledgeRequest fetchRequest);

   Comment fetchComment(String id);
}
