package app.request;

import hashing.ObjectHashHelper;

import app.zaltenix.TextBuilderKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value object; contextId and legacyDriver go through the argument check, while legacySubdriver
 * may be null.
 */
public final class PriorityRequest {

    public final String contextId;
    public final String legacyDriver;
    public final String legacySubdriver;

    public PriorityRequest(String contextId, String legacyDriver, String legacySubdriver) {
        Intrinsics.e(contextId, "contextId");
        Intrinsics.e(legacyDriver, "legacyDriver");
        this.contextId = contextId;
        this.legacyDriver = legacyDriver;
        this.legacySubdriver = legacySubdriver;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PriorityRequest)) {
            return false;
        }
        PriorityRequest priorityRequest = (PriorityRequest) obj;
        if (!Intrinsics.a(this.contextId, priorityRequest.contextId)) {
            return false;
        }
        // equals compares all three fields, so hashCode must cover the same three.
        return Intrinsics.a(this.legacyDriver, priorityRequest.legacyDriver) && Intrinsics.a(this.legacySubdriver, priorityRequest.legacySubdriver);
    }

    public int hashCode() {
        int hashCode = ObjectHashHelper.combine(this.legacyDriver, this.contextId.hashCode() * 31, 31);
        String str = this.legacySubdriver;
        // A null legacySubdriver adds 0 to the hash instead of throwing, matching equals, which
        // accepts two nulls as equal.
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    public String toString() {
        return TextBuilderKt.finish(androidx.activity.result.a_2.a("PriorityRequest(contextId=").append(this.contextId)
                .append(", legacyDriver=").append(this.legacyDriver).append(", legacySubdriver="), this.legacySubdriver, ')');
    }
}
