/*
 * Domain form of a group's classification and the employee who set it. Neither field is
 * null-checked. Equality and hashing cover both fields.
 */
package app.engagement;

import app.conversation2.Employee;
import kotlin.jvm.internal.Intrinsics;

public final class EngagementDriverGroupInfoDomain {
    public final ClassificationSource classification;
    public final Employee setBy;

    /**
     * Unlike EngagementDriverGroupInfo, this class carries no current employee and has no required
     * parameter.
     */
    public EngagementDriverGroupInfoDomain(ClassificationSource classification, Employee setBy) {
        this.classification = classification;
        this.setBy = setBy;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EngagementDriverGroupInfoDomain)) {
            return false;
        }
        EngagementDriverGroupInfoDomain engagementDriverGroupInfoDomain = (EngagementDriverGroupInfoDomain) obj;
        // Classification is compared by reference, then setBy is compared with areEqual, where two
        // nulls are equal.
        if (this.classification != engagementDriverGroupInfoDomain.classification) {
            return false;
        }
        return Intrinsics.areEqual(this.setBy, engagementDriverGroupInfoDomain.setBy);
    }

    /**
     * The hash is classification*31 + setBy, where a null setBy leaves 0. For example, a
     * classification hash of 10 with no setBy gives 310.
     */
    public int hashCode() {
        int setByHash = 0;
        int hashCode = this.classification.hashCode() * 31;
        Employee employee = this.setBy;
        if (employee != null) {
            setByHash = employee.hashCode();
        }
        return hashCode + setByHash;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("EngagementDriverGroupInfoDomain(classification=");
        sb.append((Object) this.classification);
        sb.append(", setBy=");
        sb.append((Object) this.setBy);
        sb.append(')');
        return sb.toString();
    }
}
