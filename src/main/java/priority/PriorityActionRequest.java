package priority;

import app.common.ContextId;

/**
 * One priority action on a driver of a context. categoryId and groupId are the legacy driver and
 * subdriver keys the priority URL uses; categoryScoreId and showsMean reload the driver afterwards.
 */
public final class PriorityActionRequest {
    public final ContextId contextId;
    public final String categoryScoreId;
    public final String categoryId;
    public final String groupId;
    public final boolean showsMean;

    public PriorityActionRequest(ContextId contextId, String categoryScoreId, String categoryId, String groupId, boolean showsMean) {
        this.contextId = contextId;
        this.categoryScoreId = categoryScoreId;
        this.categoryId = categoryId;
        this.groupId = groupId;
        this.showsMean = showsMean;
    }
}
