/*
 * Grants employee dashboard access when any given right starts with its single right name.
 */
package rights;

import rights.RightsRule.AnyRightRule;

public final class EmployeeDashboardFeature extends Feature.PriorityFeature {

    public static final EmployeeDashboardFeature INSTANCE = new EmployeeDashboardFeature();

    public EmployeeDashboardFeature() {
        super(new AnyRightRule("employeeDashboard:access"));
    }
}
