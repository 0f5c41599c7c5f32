package app.engagement.drivers;

import task.Deferred;

/**
 * Fetches one category score (GET /v1/scores/contexts/{ctx}/category/{id}).
 */
public interface CategoryScoreDriver {
    Deferred<CategoryScore> categoryScore(CategoryScoreRequest request);
}
