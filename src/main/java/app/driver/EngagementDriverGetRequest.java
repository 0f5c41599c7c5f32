/*
 * Immutable request for fetching one engagement driver, made of a context, a category score id and
 * whether scores show as a mean. equals, hashCode and toString all cover exactly these three
 * fields.
 */
package app.driver;

import kotlin.jvm.internal.Intrinsics;

import app.common.ContextId;

public final class EngagementDriverGetRequest {

    public final ContextId contextId;
    public final String categoryScoreId;
    public final boolean showsMean;

    public EngagementDriverGetRequest(
            ContextId contextId,
            String categoryScoreId,
            boolean showsMean
    ) {
        // Rejecting null here lets hashCode call contextId and categoryScoreId without checks.
        Intrinsics.checkNotNullParameter(contextId, "contextId");
        Intrinsics.checkNotNullParameter(categoryScoreId, "categoryScoreId");
        this.contextId = contextId;
        this.categoryScoreId = categoryScoreId;
        this.showsMean = showsMean;
    }
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EngagementDriverGetRequest)) {
            return false;
        } else {
            EngagementDriverGetRequest that = (EngagementDriverGetRequest)other;
            if (!Intrinsics.areEqual(this.contextId, that.contextId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.categoryScoreId, that.categoryScoreId)) {
                return false;
            } else {
                return this.showsMean == that.showsMean;
            }
        }
    }

    @Override
    public int hashCode() {
        int contextHash = this.contextId.hashCode();
        // The hash is (context*31 + category)*31 + flag; for example, hashes 2 and 3 with
        // showsMean true give (2*31+3)*31+1 = 2016. Large values wrap around in int arithmetic.
        int hash = (contextHash * 31 + this.categoryScoreId.hashCode()) * 31;
        int showsMeanHash = this.showsMean ? 1 : 0;
        return hash + showsMeanHash;
    }

    @Override
    public String toString() {
        // Output looks like EngagementDriverGetRequest(contextId=..., categoryScoreId=...,
        // showsMean=true).
        StringBuilder builder = new StringBuilder("EngagementDriverGetRequest(contextId=");
        builder.append(this.contextId);
        builder.append(", categoryScoreId=");
        builder.append(this.categoryScoreId);
        builder.append(", showsMean=");
        return builder.append(this.showsMean).append(')').toString();
    }
}
