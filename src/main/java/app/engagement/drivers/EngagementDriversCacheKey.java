/*
 * Value key for a context's cached driver data, split by showsMean so the mean and non-mean
 * results of one context are stored apart. equals and hashCode both use the context and the flag,
 * so they stay consistent.
 */
package app.engagement.drivers;

import app.common.ContextId;

import java.util.Objects;

/**
 * Cache key of a context's driver groups, apart for each way of showing the score.
 */
public final class EngagementDriversCacheKey {
    public final ContextId contextId;
    public final boolean showsMean;

    public EngagementDriversCacheKey(ContextId contextId, boolean showsMean) {
        this.contextId = contextId;
        this.showsMean = showsMean;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof EngagementDriversCacheKey && Objects.equals(contextId, ((EngagementDriversCacheKey) other).contextId)
                && showsMean == ((EngagementDriversCacheKey) other).showsMean;
    }

    @Override
    public int hashCode() {
        return Objects.hash(contextId, showsMean);
    }
}
