/*
 * Key for the mention cache made of a comment id, an optional context id and an optional query.
 * Equality compares all three, and a null part equals only null.
 */
package mention;

import app.zaltenix.TextBuilderKt;
import app.common.ContextId;

import kotlin.jvm.internal.Intrinsics;

public final class MentionCacheKey {
    public final ContextId commentId;
    public final ContextId contextId;
    public final String query;

    public MentionCacheKey(ContextId commentId, ContextId contextId, String query) {
        Intrinsics.checkNotNullParameter(commentId, "commentId");
        this.commentId = commentId;
        this.contextId = contextId;
        this.query = query;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("MentionCacheKey(commentId=");
        builder.append(this.commentId);
        builder.append(", contextId=");
        builder.append(this.contextId);
        builder.append(", query=");
        return TextBuilderKt.appendAndBuild(builder, this.query, ')');
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MentionCacheKey)) {
            return false;
        }
        MentionCacheKey otherKey = (MentionCacheKey) other;
        return Intrinsics.areEqual(this.commentId, otherKey.commentId) && Intrinsics.areEqual(this.contextId, otherKey.contextId) && Intrinsics.areEqual(this.query, otherKey.query);
    }

    @Override
    public int hashCode() {
        // The hash is (commentHash * 31 + contextHash) * 31 + queryHash, with 0 for a null part
        // and ordinary int wraparound. For example, a comment id hashing to 1 with no context and
        // no query gives (31 + 0) * 31 + 0 = 961.
        int hashCode = this.commentId.hashCode() * 31;
        ContextId contextId = this.contextId;
        int hashCode2 = contextId == null ? 0 : contextId.hashCode();
        String str = this.query;
        int hashCode3 = str != null ? str.hashCode() : 0;
        return ((hashCode + hashCode2) * 31) + hashCode3;
    }
}
