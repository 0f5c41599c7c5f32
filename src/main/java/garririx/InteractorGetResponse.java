/*
 * Immutable value holding the insights built by fetchInsights, with value equality, hashing,
 * copying and positional accessors over its five fields. Only currentEmployee must be non-null;
 * category, engagementDriver and comments may be null.
 */
package garririx;

import app.comment2.Comment;
import app.conversation2.Employee;
import app.engagement.EngagementDriver;
import app.filter.Category;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class InteractorGetResponse {
    /**
     * Holds at most three comments when built by fetchInsights, and is empty when the employee
     * lacks the read right.
     */
    public final List<Comment> comments;
    public final Category category;
    public final Employee currentEmployee;
    public final EngagementDriver engagementDriver;
    /**
     * Result of the PriorityAdminFeature rights check.
     */
    public final boolean isManagePrioritiesAllowed;

    public InteractorGetResponse(Category category2, EngagementDriver engagementDriver2, Employee employee, List<Comment> list, boolean z) {
        Intrinsics.checkNotNullParameter(employee, "currentEmployee");
        this.category = category2;
        this.engagementDriver = engagementDriver2;
        this.currentEmployee = employee;
        this.comments = list;
        this.isManagePrioritiesAllowed = z;
    }

    /**
     * Each set bit in i keeps this object's field instead of the passed value: 1 category, 2
     * engagementDriver, 4 currentEmployee, 8 comments, 16 isManagePrioritiesAllowed. Example: i =
     * 30 keeps everything except category, so only the new category is used.
     */
    public static /* synthetic */ InteractorGetResponse copy$default(InteractorGetResponse interactorGetResponse, Category category2, EngagementDriver engagementDriver2, Employee employee, List<Comment> list, boolean z, int i, Object obj) {
        if ((i & 1) != 0) {
            category2 = interactorGetResponse.category;
        }
        if ((i & 2) != 0) {
            engagementDriver2 = interactorGetResponse.engagementDriver;
        }
        EngagementDriver engagementDriver3 = engagementDriver2;
        if ((i & 4) != 0) {
            employee = interactorGetResponse.currentEmployee;
        }
        Employee employee2 = employee;
        if ((i & 8) != 0) {
            list = interactorGetResponse.comments;
        }
        List<Comment> list2 = list;
        if ((i & 16) != 0) {
            z = interactorGetResponse.isManagePrioritiesAllowed;
        }
        return interactorGetResponse.copy(category2, engagementDriver3, employee2, list2, z);
    }

    /**
     * component1 to component5 return the fields in constructor order, for positional unpacking.
     */
    public final Category component1() {
        return this.category;
    }

    public final EngagementDriver component2() {
        return this.engagementDriver;
    }

    public final Employee component3() {
        return this.currentEmployee;
    }

    public final List<Comment> component4() {
        return this.comments;
    }

    public final boolean component5() {
        return this.isManagePrioritiesAllowed;
    }

    public final InteractorGetResponse copy(Category category2, EngagementDriver engagementDriver2, Employee employee, List<Comment> list, boolean z) {
        // Checked again here because copy can be called directly, not only through copy$default.
        Intrinsics.checkNotNullParameter(employee, "currentEmployee");
        return new InteractorGetResponse(category2, engagementDriver2, employee, list, z);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InteractorGetResponse)) {
            return false;
        }
        InteractorGetResponse interactorGetResponse = (InteractorGetResponse) obj;
        // The nullable fields are compared through areEqual, so two nulls count as equal; the
        // boolean is compared directly.
        return Intrinsics.areEqual((Object) this.category, (Object) interactorGetResponse.category) && Intrinsics.areEqual((Object) this.engagementDriver, (Object) interactorGetResponse.engagementDriver) && Intrinsics.areEqual((Object) this.currentEmployee, (Object) interactorGetResponse.currentEmployee) && Intrinsics.areEqual((Object) this.comments, (Object) interactorGetResponse.comments) && this.isManagePrioritiesAllowed == interactorGetResponse.isManagePrioritiesAllowed;
    }

    public int hashCode() {
        // Each step multiplies by 31 and adds the next field: null fields add 0 and the flag adds
        // 1 or 0. currentEmployee is hashed without a null test because the constructor rejects
        // null.
        return (((((((((this.category == null ? 0 : this.category.hashCode()) * 31) + (this.engagementDriver == null ? 0 : this.engagementDriver.hashCode())) * 31) + this.currentEmployee.hashCode()) * 31) + (this.comments == null ? 0 : this.comments.hashCode())) * 31) + (this.isManagePrioritiesAllowed ? 1 : 0));
    }

    public String toString() {
        // Lists every field in declaration order, with nulls printed as null.
        return "InteractorGetResponse(category=" + this.category + ", engagementDriver=" + this.engagementDriver + ", currentEmployee=" + this.currentEmployee + ", comments=" + this.comments + ", isManagePrioritiesAllowed=" + this.isManagePrioritiesAllowed + ')';
    }
}
