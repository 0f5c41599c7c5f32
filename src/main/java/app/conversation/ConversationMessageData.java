/*
 * Holds one conversation message as the api returns it. messageApi.postMessage returns it for a
 * new message, and a FetchResponse carries a list of them. toMessage turns it into a
 * ConversationMessageDomain and maps kind and employee. The class is immutable, and equality
 * compares every field.
 */
package app.conversation;

import app.format.Timestamp;

import java.util.Objects;

public final class ConversationMessageData {
    public final String id;
    public final String text;
    public final boolean anonymous;
    public final Timestamp createdAt;
    /**
     * A raw string and not a MessageKind; toMessage maps only "note" and "reply" to named kinds.
     */
    public final String kind;
    /**
     * Boxed, so it can be null. equals compares it with Objects.equals, and hashCode counts null
     * as 0.
     */
    public final Boolean isCurrentUser;
    /**
     * May be null, and toMessage then leaves the domain message without an employee.
     */
    public final EmployeeData employee;

    public ConversationMessageData(
        String id,
        String text,
        boolean anonymous,
        Timestamp createdAt,
        String kind,
        Boolean isCurrentUser,
        EmployeeData employee) {

        this.id = id;
        this.text = text;
        this.anonymous = anonymous;
        this.createdAt = createdAt;
        this.kind = kind;
        this.isCurrentUser = isCurrentUser;
        this.employee = employee;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ConversationMessageData)) {
            return false;
        }
        ConversationMessageData that = (ConversationMessageData) o;
        return Objects.equals(id, that.id)
                && Objects.equals(text, that.text)
                && anonymous == that.anonymous
                && Objects.equals(createdAt, that.createdAt)
                && Objects.equals(kind, that.kind)
                && Objects.equals(isCurrentUser, that.isCurrentUser)
                && Objects.equals(employee, that.employee);
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31. A null isCurrentUser or
        // employee adds 0, while id, text, createdAt and kind are dereferenced directly and must
        // be non-null. anonymous adds 1 when true and 0 when false.
        int result = id.hashCode();
        result = 31 * result + text.hashCode();
        result = 31 * result + (anonymous ? 1 : 0);
        result = 31 * result + createdAt.hashCode();
        result = 31 * result + kind.hashCode();
        result = 31 * result + (isCurrentUser == null ? 0 : isCurrentUser.hashCode());
        result = 31 * result + (employee == null ? 0 : employee.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ConversationMessageData(id=" + id + ", text=" + text + ", anonymous=" + anonymous
                + ", createdAt=" + createdAt + ", kind=" + kind + ", isCurrentUser=" + isCurrentUser
                + ", employee=" + employee + ")";
    }
}
