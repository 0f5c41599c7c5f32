/*
 * Query value for loading company resources: an optional driver string and an optional resource
 * type, with value equality over both. Neither field is null-checked.
 */
package improve3;

import kotlin.jvm.internal.Intrinsics;

public final class CompanyResourcesGetRequest {
    public final String driver;
    public final CompanyResourceType resourceType;

    public CompanyResourcesGetRequest(String driver, CompanyResourceType resourceType) {
        this.driver = driver;
        this.resourceType = resourceType;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CompanyResourcesGetRequest)) {
            return false;
        }
        CompanyResourcesGetRequest that = (CompanyResourcesGetRequest) other;
        if (!Intrinsics.areEqual(this.driver, that.driver)) {
            return false;
        }
        // Enum identity comparison, which treats two null types as equal.
        return this.resourceType == that.resourceType;
    }

    @Override
    public int hashCode() {
        // Each null field contributes 0. For example, both null gives 0 * 31 + 0 = 0, and only a
        // driver gives driver.hashCode() * 31.
        var result = (this.driver == null ? 0 : this.driver.hashCode()) * 31;
        return result + (this.resourceType != null ? this.resourceType.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CompanyResourcesGetRequest(driver=");
        sb.append((Object) this.driver);
        sb.append(", resourceType=");
        sb.append(this.resourceType);
        sb.append(')');
        return sb.toString();
    }
}
