/*
 * Describes one comment filter setup: a required date filter, an optional rating filter held as
 * unreadFilter, and an optional preset selection. The masked constructor fills in defaults, and
 * toDefaultTab in FilterConfigurationKt maps a configuration to the tab it starts on. equals and
 * hashCode handle the two optional fields null-safely.
 */
package app.comment2;

import app.filter.Filter;
import app.filter.SelectedFilter;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class FilterConfiguration {

    /**
     * Never null: the primary constructor checks it, and hashCode relies on that.
     */
    public final Filter.DateFilter sensitiveFilter;
    public final Filter.RatingFilter unreadFilter;
    public final SelectedFilter presetSelectedFilter;

    public FilterConfiguration(@NotNull Filter.DateFilter sensitiveFilter, Filter.RatingFilter unreadFilter,
            SelectedFilter presetSelectedFilter) {
        // Only the date filter is checked; the other two may be null.
        Intrinsics.checkNotNullParameter(sensitiveFilter, "sensitiveFilter");
        this.sensitiveFilter = sensitiveFilter;
        this.unreadFilter = unreadFilter;
        this.presetSelectedFilter = presetSelectedFilter;
    }

    // The mask selects defaults; bit 4 clears the preset selected filter.
    public FilterConfiguration(Filter.DateFilter sensitiveFilter, Filter.RatingFilter unreadFilter,
            SelectedFilter presetSelectedFilter, int mask) {
        // Bit 1 swaps in AnyDateOption and bit 2 clears unreadFilter. For example, mask 7 yields
        // (AnyDateOption, null, null).
        this((mask & 1) != 0 ? Filter.DateFilter.AnyDateOption.INSTANCE : sensitiveFilter,
                (mask & 2) != 0 ? null : unreadFilter,
                (mask & 4) != 0 ? null : presetSelectedFilter);
    }

    /**
     * Mask 7 sets all default bits, giving AnyDateOption with no unread filter, which
     * toDefaultTab maps to ALL.
     */
    public FilterConfiguration() {
        // The nulls passed here are never used, because mask 7 replaces all three values.
        this((Filter.DateFilter) null, (Filter.RatingFilter) null, (SelectedFilter) null, 7);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FilterConfiguration)) {
            return false;
        } else {
            FilterConfiguration that = (FilterConfiguration) other;
            if (!Intrinsics.areEqual(this.sensitiveFilter, that.sensitiveFilter)) {
                return false;
            } else if (!Intrinsics.areEqual(this.unreadFilter, that.unreadFilter)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.presetSelectedFilter, that.presetSelectedFilter);
            }
        }
    }

    public int hashCode() {
        // With a date-filter hash of 5 and both optional fields null, the result is (5*31+0)*31+0
        // = 4805.
        int result = this.sensitiveFilter.hashCode();
        int unreadHash = this.unreadFilter == null ? 0 : this.unreadFilter.hashCode();
        result = (result * 31 + unreadHash) * 31;
        SelectedFilter preset = this.presetSelectedFilter;
        int presetHash = preset != null ? preset.hashCode() : 0;
        return result + presetHash;
    }

    @NotNull
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("FilterConfiguration(sensitiveFilter=").append(this.sensitiveFilter)
                .append(", unreadFilter=").append(this.unreadFilter)
                .append(", presetSelectedFilter=").append(this.presetSelectedFilter).append(')');
        return builder.toString();
    }
}
