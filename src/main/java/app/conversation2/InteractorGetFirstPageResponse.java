/*
 * Result of loading the first page of a conversation: a display-ready ConversationMessage list, an
 * associated Comment, and the Page for the next request, with value equality over all three.
 */
package app.conversation2;

import app.comment2.Comment;
import app.common.Page;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class InteractorGetFirstPageResponse {
    public final List<ConversationMessage> messages;
    /**
     * Only this response carries a Comment; InteractorGetPageResponse for later pages has messages
     * and nextPage alone.
     */
    public final Comment comment;
    public final Page nextPage;

    /**
     * No argument is null-checked; all three are stored as given.
     */
    public InteractorGetFirstPageResponse(List<ConversationMessage> messages, Comment comment2, Page page) {
        this.messages = messages;
        this.comment = comment2;
        this.nextPage = page;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InteractorGetFirstPageResponse)) {
            return false;
        }
        InteractorGetFirstPageResponse that = (InteractorGetFirstPageResponse) other;
        if (!Intrinsics.areEqual(this.messages, that.messages)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.comment, that.comment)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nextPage, that.nextPage)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds messages, then comment, then nextPage, where a null nextPage adds 0.
        int result = ((this.messages.hashCode() * 31) + this.comment.hashCode()) * 31;
        Page page = this.nextPage;
        return result + (page == null ? 0 : page.hashCode());
    }

    @Override
    public String toString() {
        return "InteractorGetFirstPageResponse(messages=" + this.messages + ", comment=" + this.comment + ", nextPage=" + this.nextPage + ')';
    }
}
