/*
 * Immutable value holding the current selection, the filters and categories on offer, and two
 * flags. equals, hashCode and toString each cover all five fields in the same order, so two states
 * built from equal parts compare and hash alike.
 */
package app.filter;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class FilterState {

    public final SelectedFilter selectedFilter;
    public final List<Filter> availableFilters;
    public final List<Category> availableCategories;
    public final boolean hasUnsavedResults;
    public final boolean hasAnySelectedFilters;

    public FilterState(SelectedFilter selectedFilter, List<? extends Filter> availableFilters, List<? extends Category> availableCategories, boolean hasUnsavedResults, boolean hasAnySelectedFilters) {
        // Only availableFilters is checked. selectedFilter and availableCategories may be null,
        // and equals and hashCode both allow for that.
        Intrinsics.checkNotNullParameter(availableFilters, "availableFilters");

        this.selectedFilter = selectedFilter;
        // The casts only retype the wildcard lists. The same list objects are stored, so later
        // changes made by the caller through them show up here.
        this.availableFilters = (List<Filter>) availableFilters;
        this.availableCategories = (List<Category>) availableCategories;
        this.hasUnsavedResults = hasUnsavedResults;
        this.hasAnySelectedFilters = hasAnySelectedFilters;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FilterState)) {
            return false;
        } else {
            FilterState state = (FilterState) other;
            // areEqual treats two nulls as equal and otherwise uses equals. For the lists this
            // compares elements in order.
            if (!Intrinsics.areEqual(this.selectedFilter, state.selectedFilter)) {
                return false;
            } else if (!Intrinsics.areEqual(this.availableFilters, state.availableFilters)) {
                return false;
            } else if (!Intrinsics.areEqual(this.availableCategories, state.availableCategories)) {
                return false;
            } else if (this.hasUnsavedResults != state.hasUnsavedResults) {
                return false;
            } else {
                return this.hasAnySelectedFilters == state.hasAnySelectedFilters;
            }
        }
    }

    public int hashCode() {
        // Uses the usual multiply-by-31 chain. Example: selectedFilter null, availableFilters
        // empty (hash 1), categories null, both flags true gives 0, then 31, then 961, then 29822,
        // then 29823.
        int hash = (this.selectedFilter == null ? 0 : this.selectedFilter.hashCode()) * 31;
        // No null check here, because the constructor rejects a null availableFilters.
        hash = (hash + this.availableFilters.hashCode()) * 31;
        hash = (hash + (this.availableCategories == null ? 0 : this.availableCategories.hashCode())) * 31;
        hash = (hash + (this.hasUnsavedResults ? 1 : 0)) * 31;
        return hash + (this.hasAnySelectedFilters ? 1 : 0);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("FilterState(selectedFilter=").append(this.selectedFilter).append(", availableFilters=").append(this.availableFilters).append(", availableCategories=").append(this.availableCategories).append(", hasUnsavedResults=").append(this.hasUnsavedResults).append(", hasAnySelectedFilters=");
        return builder.append(this.hasAnySelectedFilters).append(')').toString();
    }

}
