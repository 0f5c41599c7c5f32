/*
 * Carries the selection sent to the repository's applyFilter. It compares and hashes by that
 * selection.
 */
package app.filter;

import kotlin.jvm.internal.Intrinsics;

public final class SelectedFilterRequest {
    public final SelectedFilter selectedFilter;
    public SelectedFilterRequest(SelectedFilter selectedFilter) {
        // Unlike the response, there is no null check. A null selection is accepted and hashes to
        // 0.
        this.selectedFilter=selectedFilter;
    }
    @Override
    public boolean equals(Object that) {
        if(that==this) return true;
        else if(that instanceof SelectedFilterRequest) {
        }else return false;
        SelectedFilterRequest other;
        other=(SelectedFilterRequest)that;
        if(!Intrinsics.areEqual(selectedFilter,other.selectedFilter)) return false;
        return true;
    }
    @Override
    public int hashCode() {
        return selectedFilter==null ? 0 : selectedFilter.hashCode();
    }
    @Override
    public String toString() {
        return "DataSelectedFilterRequest(selectedFilter="+selectedFilter+')';
    }
}
