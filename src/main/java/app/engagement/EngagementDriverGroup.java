/*
 * Pairs group-level information with the list of drivers in that group. Equality and hashing
 * combine both parts. Neither part is null-checked at construction.
 */
package app.engagement;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class EngagementDriverGroup {
    public final List<EngagementDriver> drivers;
    public final EngagementDriverGroupInfo info;

    /**
     * Stores both references as given, without copying the list.
     */
    public EngagementDriverGroup(EngagementDriverGroupInfo info, List<EngagementDriver> drivers) {
        this.info = info;
        this.drivers = drivers;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EngagementDriverGroup)) {
            return false;
        }
        EngagementDriverGroup engagementDriverGroup = (EngagementDriverGroup) obj;
        if (!Intrinsics.areEqual(this.info, engagementDriverGroup.info)) {
            return false;
        }
        // Intrinsics.areEqual compares the driver lists element by element through
        // EngagementDriver.equals.
        return Intrinsics.areEqual(this.drivers, engagementDriverGroup.drivers);
    }

    public int hashCode() {
        // Combines the two hashes as info*31 + drivers. For example, an info hash of 2 and a
        // drivers hash of 5 give 67.
        return (this.info.hashCode() * 31) + this.drivers.hashCode();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("EngagementDriverGroup(info=");
        sb.append((Object) this.info);
        sb.append(", drivers=");
        sb.append((Object) this.drivers);
        sb.append(')');
        return sb.toString();
    }
}
