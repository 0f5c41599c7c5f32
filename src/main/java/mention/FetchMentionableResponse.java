/*
 * Holds the employee list returned by the mention API and compares by value: two responses are
 * equal when their lists are equal, the hash is the list's hash, and toString shows the list after
 * "FetchMentionableResponse(employees=" with a closing parenthesis.
 */
package mention;

import app.conversation.EmployeeData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.comments3.ListJoinKt;

public final class FetchMentionableResponse {
    public final List<EmployeeData> employees;

    public FetchMentionableResponse(List<EmployeeData> employees) {
        this.employees = employees;
    }

    @Override
    public String toString() {
        return ListJoinKt.join(new StringBuilder("FetchMentionableResponse(employees="), this.employees, ')');
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FetchMentionableResponse)) {
            return false;
        }
        return Intrinsics.areEqual(this.employees, ((FetchMentionableResponse) other).employees);
    }

    @Override
    public int hashCode() {
        return this.employees.hashCode();
    }
}
