package app.comments2;

import app.comment2.CommentsTabsConfigApi;

/**
 * Supplies the service object exposed as CommentsTabsConfigApi.
 */
public interface CommentsServiceProvider {
    CommentsTabsConfigApi getCommentsService();
}
