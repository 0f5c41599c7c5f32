/*
 * Wraps the list of CategoryData records returned by one category fetch. equals and hashCode
 * delegate to that list, so two responses are equal exactly when their lists hold equal records in
 * the same order.
 */
package filters;

import app.comments3.ListJoinKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class FetchResponse {
    public final List<CategoryData> availableCategories;

    public FetchResponse(List<CategoryData> availableCategories) {
        this.availableCategories = availableCategories;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An instance of any other type is never equal.
        return !(obj instanceof FetchResponse) ? false : Intrinsics.areEqual(this.availableCategories, ((FetchResponse) obj).availableCategories);
    }

    @Override
    public int hashCode() {
        return this.availableCategories.hashCode();
    }

    @Override
    public String toString() {
        return ListJoinKt.join(new StringBuilder("FetchResponse(availableCategories="), this.availableCategories, ')');
    }
}
