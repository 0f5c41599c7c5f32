/*
 * Holds one fetched page of conversation messages together with its paging links. toPage reads
 * every message and only pageLinks.next from it to build a DataConversationGetResponse.
 */
package app.conversation;

import app.paging.PageLinks;

import java.util.List;
import java.util.Objects;

public final class FetchResponse {
    /**
     * pageLinks.next gives the URL of the following page, and toPage treats a null next as the
     * last page.
     */
    public final PageLinks pageLinks;
    public final List<ConversationMessageData> messages;

    public FetchResponse(PageLinks pageLinks, List<ConversationMessageData> messages) {
        this.pageLinks = pageLinks;
        this.messages = messages;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FetchResponse)) {
            return false;
        }
        FetchResponse that = (FetchResponse) o;
        return Objects.equals(pageLinks, that.pageLinks)
                && Objects.equals(messages, that.messages);
    }

    @Override
    public int hashCode() {
        // Both fields are dereferenced directly, so pageLinks and messages must be non-null before
        // the object is hashed.
        int result = pageLinks.hashCode();
        result = 31 * result + messages.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "FetchResponse(pageLinks=" + pageLinks + ", messages=" + messages + ")";
    }
}
