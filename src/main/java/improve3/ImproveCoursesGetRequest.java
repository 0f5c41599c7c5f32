/*
 * Query value for fetching courses: a required context id, an optional list of driver names and a
 * required list of categories, with value equality and hashing over all three. The interactor
 * builds it with a null driver list for the in-progress course lookup. In fetchResources it passes
 * a list holding zero or one legacy driver name instead. Because null and an empty list are not
 * equal, those two forms are distinct requests.
 */
package improve3;

import app.filter.Category;
import app.common.ContextId;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ImproveCoursesGetRequest {
    public final ContextId contextId;
    public final List<String> drivers;
    public final List<Category> categories;

    /**
     * Accepts a list of any Category subtype. The unchecked cast below stores the same list
     * reference as List<Category>.
     */
    public ImproveCoursesGetRequest(ContextId contextId, List<String> drivers, List<? extends Category> categories) {
        Intrinsics.checkNotNullParameter(contextId, "contextId");
        Intrinsics.checkNotNullParameter(categories, "categories");
        this.contextId = contextId;
        this.drivers = drivers;
        this.categories = (List<Category>) categories;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImproveCoursesGetRequest)) {
            return false;
        }
        ImproveCoursesGetRequest that = (ImproveCoursesGetRequest) other;
        if (!Intrinsics.areEqual(this.contextId, that.contextId)) {
            return false;
        }
        // Lists compare element by element in order, so the same drivers in a different order make
        // the requests unequal.
        if (!Intrinsics.areEqual(this.drivers, that.drivers)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categories, that.categories)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        var result = this.contextId.hashCode();
        // Only drivers is allowed to be null, and a null list contributes 0 before the final
        // multiply by 31.
        var temp = ((result) * 31 + (this.drivers == null ? 0 : this.drivers.hashCode())) * 31;
        return temp + this.categories.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ImproveCoursesGetRequest(contextId=");
        sb.append(this.contextId);
        sb.append(", drivers=");
        sb.append(this.drivers);
        sb.append(", categories=");
        sb.append(this.categories);
        sb.append(')');
        return sb.toString();
    }
}
