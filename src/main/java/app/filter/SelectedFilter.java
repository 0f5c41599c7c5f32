/*
 * Immutable value of six nullable picks: four filter choices and a driver and sub-driver category.
 * copy$default and the masked constructor let callers supply only some fields by using one bit per
 * field, in declaration order. In copy$default a set bit keeps the existing field; in the masked
 * constructor a set bit forces null. equals, hashCode and toString cover all six fields.
 */
package app.filter;

import kotlin.jvm.internal.Intrinsics;

public final class SelectedFilter {

    /**
     * Null means nothing is picked for this slot. countSelected counts this field and the next
     * three, but not driver or subDriver.
     */
    public final Filter.StatusFilter.StatusOption commentType;
    public final Filter.TypeFilter.TypeGroup scoreResponseType;
    public final Filter.DurationFilter interactions;
    public final Filter.TypeFilter.LocationFilter acknowledgements;
    public final Category.DriverCategory driver;
    public final Category.SubDriverCategory subDriver;

    public SelectedFilter(Filter.StatusFilter.StatusOption commentType, Filter.TypeFilter.TypeGroup scoreResponseType, Filter.DurationFilter interactions, Filter.TypeFilter.LocationFilter acknowledgements, Category.DriverCategory driver, Category.SubDriverCategory subDriver) {
        this.commentType = commentType;
        this.scoreResponseType = scoreResponseType;
        this.interactions = interactions;
        this.acknowledgements = acknowledgements;
        this.driver = driver;
        this.subDriver = subDriver;
    }

    /**
     * Bits run from 1 for commentType up to 0x20 for subDriver. A set bit replaces the passed
     * argument with the current value. Example: a mask of 0x3E keeps five fields and takes only
     * the new commentType. A mask of 0 uses every argument as given, including nulls.
     */
    public static SelectedFilter copy$default(SelectedFilter selectedFilter, Filter.StatusFilter.StatusOption commentType, Filter.TypeFilter.TypeGroup scoreResponseType, Filter.DurationFilter interactions, Filter.TypeFilter.LocationFilter acknowledgements, Category.DriverCategory driver, Category.SubDriverCategory subDriver, int mask) {
        if ((mask & 1) != 0) {
            commentType = selectedFilter.commentType;
        }
        if ((mask & 2) != 0) {
            scoreResponseType = selectedFilter.scoreResponseType;
        }
        if ((mask & 4) != 0) {
            interactions = selectedFilter.interactions;
        }
        if ((mask & 8) != 0) {
            acknowledgements = selectedFilter.acknowledgements;
        }
        if ((mask & 0x10) != 0) {
            driver = selectedFilter.driver;
        }
        if ((mask & 0x20) != 0) {
            subDriver = selectedFilter.subDriver;
        }
        return new SelectedFilter(commentType, scoreResponseType, interactions, acknowledgements, driver, subDriver);
    }

    /**
     * Compares the six fields in declaration order. areEqual makes two nulls equal, so two empty
     * selections are equal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SelectedFilter)) {
            return false;
        } else {
            SelectedFilter selected = (SelectedFilter) other;
            if (!Intrinsics.areEqual(this.commentType, selected.commentType)) {
                return false;
            } else if (!Intrinsics.areEqual(this.scoreResponseType, selected.scoreResponseType)) {
                return false;
            } else if (!Intrinsics.areEqual(this.interactions, selected.interactions)) {
                return false;
            } else if (!Intrinsics.areEqual(this.acknowledgements, selected.acknowledgements)) {
                return false;
            } else if (!Intrinsics.areEqual(this.driver, selected.driver)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.subDriver, selected.subDriver);
            }
        }
    }

    public int hashCode() {
        Filter.StatusFilter.StatusOption commentType = this.commentType;
        // Each null field adds 0 before the multiply by 31, so an all-null selection hashes to 0.
        int result = (commentType == null ? 0 : commentType.hashCode()) * 31;
        Filter.TypeFilter.TypeGroup scoreResponseType = this.scoreResponseType;
        result = (result + (scoreResponseType == null ? 0 : scoreResponseType.hashCode())) * 31;
        Filter.DurationFilter interactions = this.interactions;
        result = (result + (interactions == null ? 0 : interactions.hashCode())) * 31;
        Filter.TypeFilter.LocationFilter acknowledgements = this.acknowledgements;
        result = (result + (acknowledgements == null ? 0 : acknowledgements.hashCode())) * 31;
        Category.DriverCategory driver = this.driver;
        result = (result + (driver == null ? 0 : driver.hashCode())) * 31;
        Category.SubDriverCategory subDriver = this.subDriver;
        return result + (subDriver != null ? subDriver.hashCode() : 0);
    }

    public String toString() {
        return new StringBuilder("SelectedFilter(commentType=").append(this.commentType).append(", scoreResponseType=")
                .append(this.scoreResponseType).append(", interactions=").append(this.interactions).append(", acknowledgements=").append(this.acknowledgements)
                .append(", driver=").append(this.driver).append(", subDriver=").append(this.subDriver).append(')').toString();
    }

    /**
     * Bits match copy$default, but a set bit makes that field null whatever argument is passed.
     * Example: a mask of 3 nulls commentType and scoreResponseType and keeps the other four
     * arguments.
     */
    public SelectedFilter(Filter.StatusFilter.StatusOption commentType, Filter.TypeFilter.TypeGroup scoreResponseType, Filter.DurationFilter interactions, Filter.TypeFilter.LocationFilter acknowledgements, Category.DriverCategory driver, Category.SubDriverCategory subDriver,
                          int mask) {
        this((mask & 1) != 0 ? null : commentType, (mask & 2) != 0 ? null : scoreResponseType, (mask & 4) != 0 ? null : interactions,
                (mask & 8) != 0 ? null : acknowledgements, (mask & 16) != 0 ? null : driver, (mask & 32) != 0 ? null : subDriver);
    }

    public SelectedFilter() {
        // 63 sets all six bits, so the result has every field null, the same as an empty
        // selection.
        this((Filter.StatusFilter.StatusOption) null, (Filter.TypeFilter.TypeGroup) null, (Filter.DurationFilter) null, (Filter.TypeFilter.LocationFilter) null, (Category.DriverCategory) null, (Category.SubDriverCategory) null, 63);
    }
}
