/*
 * Value object for a priority action request: a context id, a legacy driver and an optional legacy
 * subdriver, with equals, hashCode and toString over all three.
 */
package app.request;

import kotlin.jvm.internal.Intrinsics;

public final class PriorityRequest {

    public final String contextId;
    public final String legacyDriver;
    public final String legacySubdriver;

    public PriorityRequest(String contextId, String legacyDriver, String legacySubdriver) {
        Intrinsics.checkNotNullParameter(contextId, "contextId");
        // Only the first two are null-checked; legacySubdriver may be null.
        Intrinsics.checkNotNullParameter(legacyDriver, "legacyDriver");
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
        if (!Intrinsics.areEqual(this.contextId, priorityRequest.contextId)) {
            return false;
        }
        // Two null subdrivers count as equal.
        return Intrinsics.areEqual(this.legacyDriver, priorityRequest.legacyDriver) && Intrinsics.areEqual(this.legacySubdriver, priorityRequest.legacySubdriver);
    }

    public int hashCode() {
        // Fields hash as (contextId*31 + driver)*31 + subdriver, with a null subdriver adding 0;
        // hashes 1 and 2 with no subdriver give (31+2)*31 = 1023.
        int hashCode = (this.contextId.hashCode() * 31 + this.legacyDriver.hashCode()) * 31;
        String str = this.legacySubdriver;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    public String toString() {
        return new StringBuilder("PriorityRequest(contextId=").append(this.contextId)
                .append(", legacyDriver=").append(this.legacyDriver).append(", legacySubdriver=").append(this.legacySubdriver).append(')').toString();
    }
}
