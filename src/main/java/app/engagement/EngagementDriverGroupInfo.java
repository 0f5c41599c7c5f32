/*
 * Describes a driver group for display: its classification, the current employee, and optionally
 * the employee who set the classification. Only currentEmployee is required at construction.
 * equals and hashCode cover all three fields in declaration order.
 */
package app.engagement;

import app.conversation2.Employee;
import kotlin.jvm.internal.Intrinsics;

public final class EngagementDriverGroupInfo {
    public final DriverCategory classification;
    public final Employee currentEmployee;
    public final Employee setBy;

    public EngagementDriverGroupInfo(DriverCategory classification, Employee currentEmployee, Employee setBy) {
        // A null currentEmployee throws here. A null classification or setBy is stored as is.
        Intrinsics.checkNotNullParameter(currentEmployee, "currentEmployee");
        this.classification = classification;
        this.currentEmployee = currentEmployee;
        this.setBy = setBy;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EngagementDriverGroupInfo)) {
            return false;
        }
        EngagementDriverGroupInfo engagementDriverGroupInfo = (EngagementDriverGroupInfo) obj;
        // Classification is compared by reference. The two employees are compared with
        // Intrinsics.areEqual, so two null setBy values count as equal.
        if (this.classification != engagementDriverGroupInfo.classification) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentEmployee, engagementDriverGroupInfo.currentEmployee)) {
            return false;
        }
        return Intrinsics.areEqual(this.setBy, engagementDriverGroupInfo.setBy);
    }

    public int hashCode() {
        // Computes (classification*31 + currentEmployee)*31 + setBy, with a null setBy adding 0.
        // For example, hashes 1, 2 and 3 give (31+2)*31+3 = 1026.
        int hashCode = ((this.classification.hashCode() * 31) + this.currentEmployee.hashCode()) * 31;
        Employee employee = this.setBy;
        return hashCode + (employee == null ? 0 : employee.hashCode());
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("EngagementDriverGroupInfo(classification=");
        sb.append((Object) this.classification);
        sb.append(", currentEmployee=");
        sb.append((Object) this.currentEmployee);
        sb.append(", setBy=");
        sb.append((Object) this.setBy);
        sb.append(')');
        return sb.toString();
    }
}
