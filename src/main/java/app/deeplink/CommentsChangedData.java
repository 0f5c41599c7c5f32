/*
 * Immutable value holding an unread-comment count; two instances are equal exactly when their
 * counts match, and the count itself is the hash code, so equal values always hash alike.
 */
package app.deeplink;


public final class CommentsChangedData {
    public final int unreadComments;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommentsChangedData)) {
            return false;
        }
        return this.unreadComments == ((CommentsChangedData) obj).unreadComments;
    }

    public int hashCode() {
        return this.unreadComments;
    }

    public String toString() {
        return "CommentsChangedData(unreadComments=" + this.unreadComments + ')';
    }

    public CommentsChangedData(int unreadComments) {
        this.unreadComments = unreadComments;
    }
}
