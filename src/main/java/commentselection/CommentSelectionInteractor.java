package commentselection;

import app.comment2.Comment;
import task.Deferred;

/** The single comment screen's comment, by id, as the given context (null: the selected one) shows it. */
public interface CommentSelectionInteractor {
    Deferred<Comment> fetchComment(String commentId, String contextId);
}
