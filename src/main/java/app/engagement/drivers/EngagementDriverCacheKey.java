/*
 * Value key for one cached driver. Two keys are equal when both the context and the category score
 * id match, with nulls compared through Objects.equals. hashCode hashes the same two fields, so
 * equal keys land in the same bucket.
 */
package app.engagement.drivers;

import app.common.ContextId;

import java.util.Objects;

/**
 * Cache key of one driver: its context and category score id.
 */
public final class EngagementDriverCacheKey {
    public final ContextId contextId;
    public final String categoryScoreId;

    public EngagementDriverCacheKey(ContextId contextId, String categoryScoreId) {
        this.contextId = contextId;
        this.categoryScoreId = categoryScoreId;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof EngagementDriverCacheKey && Objects.equals(contextId, ((EngagementDriverCacheKey) other).contextId)
                && Objects.equals(categoryScoreId, ((EngagementDriverCacheKey) other).categoryScoreId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(contextId, categoryScoreId);
    }
}
