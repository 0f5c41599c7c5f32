/*
 * Wraps the employee list returned by MentionableRepository.fetchMentionables, with equality,
 * hashing and toString delegating to that list.
 */
package app.conversation2;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class DataGetMentionableResponse {
    public final List<Employee> employees;

    /**
     * The list is stored as given, without a null check or copy, so later changes to it show
     * through this object.
     */
    public DataGetMentionableResponse(List<Employee> employees2) {
        this.employees = employees2;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DataGetMentionableResponse)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.employees, ((DataGetMentionableResponse) other).employees)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.employees.hashCode();
    }

    @Override
    public String toString() {
        return "DataGetMentionableResponse(employees=" + this.employees + ')';
    }
}
