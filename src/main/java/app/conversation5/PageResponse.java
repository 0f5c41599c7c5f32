/*
 * Immutable result of one conversation page load: the comment the conversation belongs to, its
 * messages and the cursor for the following page. Equality and hashing cover all three fields, so
 * two responses with equal contents compare equal.
 */
package app.conversation5;

import java.util.List;

import personal.comments.Comment;

import app.conversation2.ConversationMessage;

public final class PageResponse {
    public final Comment comment;
    public final List<ConversationMessage> messages;

    /**
     * May be null; equals and hashCode both accept a null cursor, as they do a null comment.
     */
    public final String nextPageCursor;

    public PageResponse(Comment comment, List<ConversationMessage> messages, String nextPageCursor) {
        this.comment = comment;
        this.messages = messages;
        this.nextPageCursor = nextPageCursor;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof PageResponse)) {
            return false;
        } else {
            PageResponse other = (PageResponse)obj;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.comment, other.comment)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.messages, other.messages)) {
                return false;
            } else {
                return kotlin.jvm.internal.Intrinsics.areEqual(this.nextPageCursor, other.nextPageCursor);
            }
        }
    }

    @Override
    public int hashCode() {
        int result = this.comment == null ? 0 : this.comment.hashCode();
        // Combines the fields as (comment*31 + messages)*31 + cursor. For a null comment, an empty
        // list (hash 1) and a null cursor, this gives (0*31+1)*31+0 = 31. messages is dereferenced
        // directly, so it must not be null.
        result = (result * 31 + this.messages.hashCode()) * 31;
        String cursor = this.nextPageCursor;
        return result + (cursor == null ? 0 : cursor.hashCode());
    }

    @Override
    public String toString() {
        // Log output starts with InteractorGetResponse rather than this class's name.
        return "InteractorGetResponse(comment=" + this.comment + ", messages=" + this.messages + ", nextPageCursor=" + this.nextPageCursor + ')';
    }
}
