/*
 * Wraps the selection a repository call returns. The presenter takes this value as both its
 * baseline and its working selection.
 */
package app.filter;

import kotlin.jvm.internal.Intrinsics;

public final class SelectedFilterResponse {
    public final SelectedFilter selectedFilter;
    public SelectedFilterResponse(SelectedFilter selectedFilter) {
        // Null is rejected at construction, and the field is final, so readers of selectedFilter
        // and hashCode never see a null here.
        Intrinsics.checkNotNullParameter(selectedFilter,"selectedFilter");
        this.selectedFilter=selectedFilter;
    }
    @Override
    public boolean equals(Object that) {
        if(that==this) return true;
        else if(that instanceof SelectedFilterResponse) {
        }else return false;
        SelectedFilterResponse other;
        other=(SelectedFilterResponse)that;
        if(!Intrinsics.areEqual(selectedFilter,other.selectedFilter)) return false;
        return true;
    }
    @Override
    public int hashCode() {
        return selectedFilter.hashCode();
    }
    @Override
    public String toString() {
        return "DataSelectedFilterResponse(selectedFilter="+selectedFilter+')';
    }
}
