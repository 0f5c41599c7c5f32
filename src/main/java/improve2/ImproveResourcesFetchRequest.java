/*
 * Describes one resource fetch as a required context id plus an optional driver and fetch type,
 * compared and hashed field by field. The resources repository builds it with only the context id
 * and copies all three fields into its cache key.
 */
package improve2;

import kotlin.jvm.internal.Intrinsics;

public final class ImproveResourcesFetchRequest {

    public final String contextId;

    public final String driver;

    public final FetchType type;

    public ImproveResourcesFetchRequest(String contextId, String driver, FetchType type) {
        // Only contextId is rejected when null; driver and type may be null, and the repository
        // always passes null for both.
        Intrinsics.checkNotNullParameter(contextId,"contextId");
        this.contextId = contextId;

        this.driver=driver;
        this.type=type;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) return true;
        if(!(other instanceof ImproveResourcesFetchRequest)) return false;
        ImproveResourcesFetchRequest that = (ImproveResourcesFetchRequest) other;
        if(!Intrinsics.areEqual(this.contextId, that.contextId)) return false;
        if(!Intrinsics.areEqual(this.driver, that.driver)) return false;
        if(!Intrinsics.areEqual(this.type, that.type)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the usual multiply-by-31 chain with 0 for null fields; for contextId "a" with null
        // driver and type: ("a".hashCode() * 31 + 0) * 31 + 0 = 97 * 961 = 93217.
        var hash = contextId.hashCode() * 31;
        var valDriver = this.driver;
        hash = (hash + ((valDriver != null) ? valDriver.hashCode() : 0)) * 31;
        var valType = this.type;
        return hash + ((valType != null) ? valType.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ImproveResourcesFetchRequest(contextId="+contextId+", driver="+driver+", type="+type+')';
    }
}
