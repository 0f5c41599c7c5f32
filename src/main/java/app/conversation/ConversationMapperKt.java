/*
 * Converts wire data into domain objects. toPage maps every message of a FetchResponse with
 * toMessage and turns the next-page link into a Page. toMessage converts the id into a ContextId,
 * the kind string into a MessageKind and the employee through CommentMappingKt.
 */
package app.conversation;

import androidx.annotation.NonNull;

import kotlin.collections.CollectionsKt;

import app.comments3.CommentMappingKt;

import app.common.ContextId;
import app.common.Page;

import app.conversation2.ConversationMessageDomain;
import app.conversation2.DataConversationGetResponse;
import app.conversation2.MessageKind;

import java.util.ArrayList;
import java.util.Objects;

public final class ConversationMapperKt {
    @NonNull
    public static final DataConversationGetResponse toPage(@NonNull FetchResponse response) {
        Iterable<ConversationMessageData> messageData = response.messages;
        // collectionSizeOrDefault uses the list's size as the initial capacity and falls back to
        // 10 only when the input is not a Collection.
        ArrayList<ConversationMessageDomain> messages = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(messageData, 10));
        for (ConversationMessageData message : messageData) {
            messages.add(toMessage(message));
        }

        String nextPageUrl = response.pageLinks.next;
        // A null next link gives a null nextPage, so a Page only ever wraps a real URL, which
        // loadPage later sends back unchanged.
        Page nextPage = nextPageUrl == null ? null : new Page(nextPageUrl);

        return new DataConversationGetResponse(messages, nextPage);
    }

    @NonNull
    public static final ConversationMessageDomain toMessage(@NonNull ConversationMessageData message) {
        // Any kind other than exactly "note" or "reply", null included, becomes
        // MessageKind.unknown. These are the same strings postMessage sends. A null employee stays
        // null and is not mapped.
        String kind = message.kind;
        EmployeeData employeeData = message.employee;

        return new ConversationMessageDomain(
            new ContextId(message.id),
            message.text,
            message.anonymous,
            message.createdAt,
            message.isCurrentUser,
            Objects.equals(kind, "note") ? MessageKind.note
                    : Objects.equals(kind, "reply") ? MessageKind.reply : MessageKind.unknown,
            employeeData == null ? null : CommentMappingKt.mapCommentRequest(employeeData)
            );
    }
}
