/*
 * Request for the first page of a comment's conversation. It carries the string value of the
 * comment's ContextId. equals uses Objects.equals, but hashCode calls commentIdValue.hashCode(),
 * so the value must be non-null before the object is hashed.
 */
package app.conversation;

import java.util.Objects;

public final class FetchRequest {
    public final String commentIdValue;

    public FetchRequest(String commentIdValue) {
        this.commentIdValue = commentIdValue;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FetchRequest)) {
            return false;
        }
        FetchRequest that = (FetchRequest) o;
        return Objects.equals(commentIdValue, that.commentIdValue);
    }

    @Override
    public int hashCode() {
        return commentIdValue.hashCode();
    }

    @Override
    public String toString() {
        return "FetchRequest(commentIdValue=" + commentIdValue + ")";
    }
}
