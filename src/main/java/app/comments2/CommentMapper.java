package app.comments2;

import app.comment2.CommentsInteractorApi;
import app.comment2.FilterConfiguration;

/**
 * Maps one filter configuration to the CommentsInteractorApi for that configuration.
 */
public interface CommentMapper {
    CommentsInteractorApi mapComment(FilterConfiguration filterConfiguration);
}
