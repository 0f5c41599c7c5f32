package priority;

import app.common.ContextId;

/**
 * A priority change on one driver (categoryId) or subdriver (groupId) of a context; the driver's
 * score (categoryScoreId, showsMean) is reloaded afterwards.
 */
public final class PriorityActionRequest {
    public final ContextId contextId;
    public final String categoryId;
    public final String groupId;
    public final String categoryScoreId;
    public final boolean showsMean;

    public PriorityActionRequest(ContextId contextId, String categoryId, String groupId, String categoryScoreId, boolean showsMean) {
        this.contextId = contextId;
        this.categoryId = categoryId;
        this.groupId = groupId;
        this.categoryScoreId = categoryScoreId;
        this.showsMean = showsMean;
    }
}
