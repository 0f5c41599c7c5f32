/*
 * Holds the list of filters that can be offered. Equality and hash follow that list, so two
 * responses built from equal lists compare and hash alike.
 */
package app.filter;

import app.comments3.ListJoinKt;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class AvailableFiltersResponse {
    public final List<Filter> availableFilters;
    public AvailableFiltersResponse(List<? extends Filter> availableFilters) {
        // The cast only widens the static element type. The caller's own list object is stored, so
        // later changes to that list show through this field.
        this.availableFilters=(List<Filter>)availableFilters;
    }
    @Override
    public boolean equals(Object that) {
        // The same reference is equal at once. Null and any other class fail the instanceof test
        // and are unequal.
        if(that==this) return true;
        else if(that instanceof AvailableFiltersResponse) {
        }else return false;
        AvailableFiltersResponse other;
        other=(AvailableFiltersResponse)that;
        if(!Intrinsics.areEqual(availableFilters,other.availableFilters)) return false;
        return true;
    }
    @Override
    public int hashCode() {
        return availableFilters.hashCode();
    }
    @Override
    public String toString() {
        return ListJoinKt.join(new StringBuilder().append("DataAvailableFiltersResponse(availableFilters="),availableFilters,')');
    }
}
