package app.engagement.drivers;

import task.Deferred;

/**
 * Fetches the driver scores of a context (GET /v1/scores/contexts/{ctx}/group/engagement).
 */
public interface CategoryScoreGroupDriver {
    Deferred<CategoryScoreGroup> categoryScores(String contextId);
}
