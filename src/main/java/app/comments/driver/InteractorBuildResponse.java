/*
 * Immutable result of a comments-tabs build: the resolved category, the tab filter configurations
 * in order, the engagement driver, and whether priorities may be managed. Equality and hashing
 * cover all four fields, so two builds with the same inputs and rights compare equal.
 */
package app.comments.driver;

import java.util.List;

import app.comment2.FilterConfiguration;
import app.engagement.EngagementDriver;
import app.filter.Category;

import kotlin.jvm.internal.Intrinsics;

public final class InteractorBuildResponse {
    public final Category category;
    public final List < FilterConfiguration > filterConfigurations;
    public final boolean isManagePrioritiesAllowed;
    public final EngagementDriver engagementDriver;

    /**
     * Arguments are stored as given; the list reference is kept as it is.
     */
    public InteractorBuildResponse(Category category, List < FilterConfiguration> filterConfigurations, EngagementDriver engagementDriver, boolean isManagePrioritiesAllowed) {
        this.category = category;
        this.filterConfigurations = filterConfigurations;
        this.engagementDriver = engagementDriver;
        this.isManagePrioritiesAllowed = isManagePrioritiesAllowed;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InteractorBuildResponse)) {
            return false;
        }
        InteractorBuildResponse response = (InteractorBuildResponse)other;
        if (!Intrinsics.areEqual(this.category,response.category)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.filterConfigurations,response.filterConfigurations)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.engagementDriver,response.engagementDriver)) {
            return false;
        }
        // Checked last, after the three object fields are compared with null-aware equality.
        return this.isManagePrioritiesAllowed == response.isManagePrioritiesAllowed;
    }

    public int hashCode() {
        // Combines the field hashes as ((c*31 + f)*31 + e)*31 + flag, with flag 1 or 0. For c=1,
        // f=2, e=3 and true this gives 33, 1023, 1026, 31806, then 31807; large values wrap around
        // in int arithmetic.
        int hashCode = this.category.hashCode();
        int listHash = (hashCode * 31 + this.filterConfigurations.hashCode()) * 31;
        return ((this.engagementDriver.hashCode() + listHash) * 31) + (this.isManagePrioritiesAllowed ? 1 : 0);
    }

    public String toString() {
        // Yields text such as InteractorBuildResponse(category=..., filterConfigurations=[...],
        // engagementDriver=..., isManagePrioritiesAllowed=true).
        StringBuilder builder = new StringBuilder("InteractorBuildResponse(category=");
        builder.append(this.category);
        builder.append(", filterConfigurations=");
        builder.append(this.filterConfigurations);
        builder.append(", engagementDriver=");
        builder.append(this.engagementDriver);
        builder.append(", isManagePrioritiesAllowed=");
        return builder.append(this.isManagePrioritiesAllowed).append(')').toString();
    }
}
