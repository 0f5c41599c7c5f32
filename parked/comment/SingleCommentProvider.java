package comment;

import interactor.CommentInteractor;

/**
 * Supplies the CommentInteractor used to fetch a single comment by id.
 */
public interface SingleCommentProvider {
    CommentInteractor getInteractor();
}
