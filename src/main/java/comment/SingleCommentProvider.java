package comment;

import commentselection.CommentSelectionInteractor;

/**
 * Supplies the interactor used to fetch a single comment by id.
 */
public interface SingleCommentProvider {
    CommentSelectionInteractor getInteractor();
}
