/*
 * Immutable employee record used as a message author and in the mentionable list, with value
 * equality over all five fields and a helper that builds two-letter initials.
 */
package app.conversation2;

import app.common.ContextId;
import kotlin.jvm.internal.Intrinsics;

public final class Employee {
    public final ContextId employeeId;
    public final String firstName;
    public final String lastName;
    /**
     * Stored separately from firstName and lastName and not derived from them here.
     */
    public final String name;
    /**
     * May be null; hashCode adds 0 for it.
     */
    public final String avatar;

    /**
     * firstname, lastname and name2 must be non-null; id and avatar2 are stored unchecked.
     */
    public Employee(ContextId id, String firstname, String lastname, String name2, String avatar2) {
        Intrinsics.checkNotNullParameter(firstname, "firstName");
        Intrinsics.checkNotNullParameter(lastname, "lastName");
        Intrinsics.checkNotNullParameter(name2, "name");
        this.employeeId = id;
        this.firstName = firstname;
        this.lastName = lastname;
        this.name = name2;
        this.avatar = avatar2;
    }

    /**
     * Returns the first character of firstName followed by that of lastName, so Ada and Lovelace
     * give AL; if either name is empty the result is the empty string rather than a single letter,
     * since charAt(0) would otherwise throw on it.
     */
    public final String getInitials() {
        if (this.firstName.length() == 0) {
            return "";
        }
        if (this.lastName.length() == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(this.firstName.charAt(0));
        sb.append(this.lastName.charAt(0));
        return sb.toString();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Employee)) {
            return false;
        }
        Employee that = (Employee) other;
        if (!Intrinsics.areEqual(this.employeeId, that.employeeId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstName, that.firstName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastName, that.lastName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.avatar, that.avatar)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds employeeId, firstName, lastName and name with 31, then adds avatar with null
        // counting as 0.
        int result = ((((((this.employeeId.hashCode() * 31) + this.firstName.hashCode()) * 31) + this.lastName.hashCode()) * 31) + this.name.hashCode()) * 31;
        String str = this.avatar;
        return result + (str == null ? 0 : str.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Employee(id=").append(this.employeeId).append(", firstName=").append(this.firstName);
        sb.append(", lastName=").append(this.lastName).append(", name=").append(this.name);
        sb.append(", avatar=").append(this.avatar).append(')');
        return sb.toString();
    }
}
