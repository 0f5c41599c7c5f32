/*
 * Result for pages after the first: display-ready messages and the next Page, without the Comment
 * that InteractorGetFirstPageResponse adds. equals, hashCode and toString cover both fields.
 */
package app.conversation2;

import app.common.Page;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class InteractorGetPageResponse {
    public final List<ConversationMessage> messages;
    /**
     * Nullable; equals treats two nulls as equal and hashCode counts null as 0.
     */
    public final Page nextPage;

    public InteractorGetPageResponse(List<ConversationMessage> messages, Page page) {
        this.messages = messages;
        this.nextPage = page;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InteractorGetPageResponse)) {
            return false;
        }
        InteractorGetPageResponse that = (InteractorGetPageResponse) other;
        if (!Intrinsics.areEqual(this.messages, that.messages)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nextPage, that.nextPage)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Same shape as DataConversationGetResponse's hash: the messages hash times 31, plus the
        // page hash or 0.
        int result = this.messages.hashCode() * 31;
        Page page = this.nextPage;
        return result + (page == null ? 0 : page.hashCode());
    }

    @Override
    public String toString() {
        return "InteractorGetPageResponse(messages=" + this.messages + ", nextPage=" + this.nextPage + ')';
    }
}
