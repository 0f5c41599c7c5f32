/*
 * Immutable settings result holding the employee, the company name and whether dashboard switching
 * is offered. Equality and the hash are computed from all three fields.
 */
package app.settings;

import app.conversation2.Employee;



import kotlin.jvm.internal.Intrinsics;

/**
 * Interactor GET response.
 */
public final class SettingsResponse {
    public final Employee employee;

    public final String companyName;

    public final boolean canSwitchDashboards;

    public SettingsResponse(Employee employee, String companyName, boolean canSwitchDashboards) {
        Intrinsics.checkNotNullParameter(employee, "employee");
        Intrinsics.checkNotNullParameter(companyName, "companyName");
        this.employee = employee;
        this.companyName = companyName;
        this.canSwitchDashboards = canSwitchDashboards;
    }

    @Override
    public boolean equals(Object object) {
        // The same reference is equal at once, and any other type, including null, is never equal.
        // Otherwise the fields are compared in order: employee, companyName, then the flag.
        if (this == object) {
            return true;
        } else if (!(object instanceof SettingsResponse)) {
            return false;
        } else {
            SettingsResponse other = (SettingsResponse) object;
            if (!Intrinsics.areEqual(this.employee, other.employee)) {
                return false;
            } else if (!Intrinsics.areEqual(this.companyName, other.companyName)) {
                return false;
            } else {
                return this.canSwitchDashboards == other.canSwitchDashboards;
            }
        }
    }

    @Override
    public int hashCode() {
        // Fields are combined with the factor 31. An employee hash of 2 and a company hash of 5
        // give (2*31 + 5)*31 = 2077, and then 2078 when the flag is true.
        int result = this.employee.hashCode() * 31;
        result = (result + this.companyName.hashCode()) * 31;
        int flag = this.canSwitchDashboards ? 1 : 0;
        // The flag adds 1 for true and 0 for false.
        return result + (flag != 0 ? 1 : flag);
    }

    @Override
    public String toString() {
        return new StringBuilder("InteractorGetResponse(employee=").append(this.employee)
                .append(", companyName=").append(this.companyName).append(", canSwitchDashboards=").append(this.canSwitchDashboards).append(')').toString();
    }
}
