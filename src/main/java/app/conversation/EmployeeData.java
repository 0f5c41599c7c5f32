/*
 * Holds the employee attached to a conversation message as the api returns it. toMessage passes it
 * to CommentMappingKt when it is present. Equality compares all five fields.
 */
package app.conversation;

import java.util.Objects;

public final class EmployeeData {
    public final String id;

    public final String firstName;

    public final String lastName;

    public final String name;

    /**
     * The only field that hashCode checks for null.
     */
    public final String avatar;

    public EmployeeData(String id, String firstName, String lastName, String name, String avatar) {
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
        this.name = name;
        this.avatar = avatar;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EmployeeData)) {
            return false;
        }
        EmployeeData that = (EmployeeData) o;
        return Objects.equals(id, that.id)
                && Objects.equals(firstName, that.firstName)
                && Objects.equals(lastName, that.lastName)
                && Objects.equals(name, that.name)
                && Objects.equals(avatar, that.avatar);
    }

    @Override
    public int hashCode() {
        // Combines the fields with multiplier 31. id, firstName, lastName and name are
        // dereferenced directly, so they must be non-null before the object is hashed, and a null
        // avatar adds 0.
        int result = id.hashCode();
        result = 31 * result + firstName.hashCode();
        result = 31 * result + lastName.hashCode();
        result = 31 * result + name.hashCode();
        result = 31 * result + (avatar == null ? 0 : avatar.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "EmployeeData(id=" + id + ", firstName=" + firstName + ", lastName=" + lastName
                + ", name=" + name + ", avatar=" + avatar + ")";
    }
}
