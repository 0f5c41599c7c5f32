/*
 * One page of conversation data from ConversationRepository: the domain messages plus the Page to
 * request next, with value equality over both fields.
 */
package app.conversation2;

import app.common.Page;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class DataConversationGetResponse {
    public final List<ConversationMessageDomain> messages;
    /**
     * May be null; hashCode and toString handle it, and equals treats two nulls as equal.
     */
    public final Page nextPage;

    /**
     * Neither argument is null-checked.
     */
    public DataConversationGetResponse(List<ConversationMessageDomain> messages2, Page nextPage2) {
        this.messages = messages2;
        this.nextPage = nextPage2;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DataConversationGetResponse)) {
            return false;
        }
        DataConversationGetResponse that = (DataConversationGetResponse) other;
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
        // The messages list's hash times 31, plus 0 when nextPage is null or the page's hash
        // otherwise.
        int result = this.messages.hashCode() * 31;
        Page page = this.nextPage;
        return result + (page == null ? 0 : page.hashCode());
    }

    @Override
    public String toString() {
        return "DataConversationGetResponse(messages=" + this.messages + ", nextPage=" + this.nextPage + ')';
    }
}
