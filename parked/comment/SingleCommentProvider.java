package comment;

import domain.comment.CommentInteractor;

/**
 * Supplies the CommentInteractor used to fetch a single comment by id.
 */
public interface SingleCommentProvider {
    CommentInteractor getInteractor();
}
