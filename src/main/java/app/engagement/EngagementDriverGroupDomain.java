/*
 * Pairs domain group information with its domain drivers. This is the domain counterpart of
 * EngagementDriverGroup, with equality and hashing over both parts.
 */
package app.engagement;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class EngagementDriverGroupDomain {
    public final List<EngagementDriverDomain> drivers;
    public final EngagementDriverGroupInfoDomain info;

    public EngagementDriverGroupDomain(EngagementDriverGroupInfoDomain info, List<EngagementDriverDomain> drivers) {
        // Only info is required; drivers is stored even if null. The list is kept as passed, not
        // copied.
        Intrinsics.checkNotNullParameter(info, "info");
        this.info = info;
        this.drivers = drivers;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EngagementDriverGroupDomain)) {
            return false;
        }
        EngagementDriverGroupDomain engagementDriverGroupDomain = (EngagementDriverGroupDomain) obj;
        if (!Intrinsics.areEqual(this.info, engagementDriverGroupDomain.info)) {
            return false;
        }
        // The driver lists are compared element by element through EngagementDriverDomain.equals.
        return Intrinsics.areEqual(this.drivers, engagementDriverGroupDomain.drivers);
    }

    public int hashCode() {
        // The hash is info*31 + drivers. For example, an info hash of 3 and a drivers hash of 4
        // give 97.
        return (this.info.hashCode() * 31) + this.drivers.hashCode();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("EngagementDriverGroupDomain(info=");
        sb.append((Object) this.info);
        sb.append(", drivers=");
        sb.append((Object) this.drivers);
        sb.append(')');
        return sb.toString();
    }
}
