/*
 * Bundles what the comment filter setup exposes: the available filter configurations, registries
 * typed on unread counts and on default tabs, and two lists of engagement drivers, one set and one
 * suggested. Only the two registries are checked for null at construction. equals, hashCode and
 * toString take all five fields in declaration order.
 */
package app.comment2;

import app.engagement.EngagementDriver;
import app.observer.ObserverRegistry;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class InteractorResponse {

    /**
     * Each entry maps to a starting tab through FilterConfigurationKt.toDefaultTab.
     */
    public final List<FilterConfiguration> filterConfigurations;
    @NotNull
    public final ObserverRegistry<UnreadCount> unreadCountObservable;
    @NotNull
    public final ObserverRegistry<CommentsFilterType> onDefaultTabChangedObservable;
    /**
     * Drivers whose priority is set, kept apart from the suggested ones in the next field.
     */
    public final List<EngagementDriver> setPriorityDrivers;
    public final List<EngagementDriver> suggestedPriorityDrivers;

    public InteractorResponse(
            List<FilterConfiguration> filterConfigurations,
            @NotNull ObserverRegistry<UnreadCount> unreadCountObservable,
            @NotNull ObserverRegistry<CommentsFilterType> onDefaultTabChangedObservable,
            List<EngagementDriver> setPriorityDrivers, List<EngagementDriver> suggestedPriorityDrivers) {
        // The registries are checked before any field is assigned; the three lists are stored
        // without a check.
        Intrinsics.checkNotNullParameter(unreadCountObservable, "unreadCountObservable");
        Intrinsics.checkNotNullParameter(onDefaultTabChangedObservable, "onDefaultTabChangedObservable");
        this.filterConfigurations = filterConfigurations;
        this.unreadCountObservable = unreadCountObservable;
        this.onDefaultTabChangedObservable = onDefaultTabChangedObservable;
        this.setPriorityDrivers = setPriorityDrivers;
        this.suggestedPriorityDrivers = suggestedPriorityDrivers;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof InteractorResponse)) {
            return false;
        } else {
            InteractorResponse that = (InteractorResponse)other;
            if (!Intrinsics.areEqual(this.filterConfigurations, that.filterConfigurations)) {
                return false;
            } else if (!Intrinsics.areEqual(this.unreadCountObservable, that.unreadCountObservable)) {
                return false;
            } else if (!Intrinsics.areEqual(this.onDefaultTabChangedObservable, that.onDefaultTabChangedObservable)) {
                return false;
            } else if (!Intrinsics.areEqual(this.setPriorityDrivers, that.setPriorityDrivers)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.suggestedPriorityDrivers, that.suggestedPriorityDrivers);
            }
        }
    }

    public int hashCode() {
        // Each step multiplies by 31 before the next field is added, so the result depends on
        // field order.
        int result = this.filterConfigurations.hashCode();
        result = (result * 31 + this.unreadCountObservable.hashCode()) * 31;
        result = (result + this.onDefaultTabChangedObservable.hashCode()) * 31;
        result = (result + this.setPriorityDrivers.hashCode()) * 31;
        return result + this.suggestedPriorityDrivers.hashCode();
    }

    @NotNull
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("InteractorResponse(filterConfigurations=").append(this.filterConfigurations).append(", ")
                .append("unreadCountObservable=").append(this.unreadCountObservable).append(", ")
                .append("onDefaultTabChangedObservable=").append(this.onDefaultTabChangedObservable).append(", ")
                .append("setPriorityDrivers=").append(this.setPriorityDrivers).append(", ")
                .append("suggestedPriorityDrivers=").append(this.suggestedPriorityDrivers).append(')');
        return builder.toString();
    }
}
