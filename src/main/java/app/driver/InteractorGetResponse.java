/*
 * Immutable result of a driver fetch that bundles the matched category, the driver-score read
 * permission and the mapped driver, with equality based on these values.
 */
package app.driver;

import app.engagement.EngagementDriver;
import app.filter.Category;

import kotlin.jvm.internal.Intrinsics;

public final class InteractorGetResponse {
    public final Category category;
    public final boolean improveTabEnabled;
    public final EngagementDriver engagementDriver;

    public InteractorGetResponse(
            Category category,
            boolean improveTabEnabled,
            EngagementDriver engagementDriver
    ) {

        // There are no null checks here: equals copes with null fields through
        // Intrinsics.areEqual, but hashCode dereferences category and engagementDriver and needs
        // both to be non-null.
        this.category = category;
        this.improveTabEnabled = improveTabEnabled;
        this.engagementDriver = engagementDriver;
    }

    @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof InteractorGetResponse)) {
                return false;
            } else {
                InteractorGetResponse that = (InteractorGetResponse)other;
                if (!Intrinsics.areEqual(this.category, that.category)) {
                    return false;
                } else if (this.improveTabEnabled != that.improveTabEnabled) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.engagementDriver, that.engagementDriver);
                }
            }
        }

    @Override
        public int hashCode() {
            int categoryHash = this.category.hashCode() * 31;
            int improveTabHash = this.improveTabEnabled ? 1 : 0;

            // For example, a category hash of 5, improveTabEnabled true and a driver hash of 7
            // give (5*31+1)*31+7 = 4843; int overflow wraps.
            return (categoryHash + improveTabHash) * 31 + this.engagementDriver.hashCode();
        }

    @Override
        public String toString() {
            // Produces InteractorGetResponse(category=..., improveTabEnabled=...,
            // engagementDriver=...) from each field's own toString.
            StringBuilder builder = new StringBuilder("InteractorGetResponse(category=");
            builder.append(this.category);
            builder.append(", improveTabEnabled=");
            builder.append(this.improveTabEnabled);
            builder.append(", engagementDriver=");
            builder.append(this.engagementDriver);
            builder.append(')');
            return builder.toString();
        }
}
