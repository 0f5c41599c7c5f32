/*
 * Converts a ConversationMessageDomain into a ConversationMessage, resolving the nullable
 * current-user flag to false and choosing a ReplyType from the message kind and that flag; the
 * other fields are copied across unchanged.
 */
package app.conversation2;

import app.common.ContextId;
import kotlin.NoWhenBranchMatchedException;

public final class ConversationMessageMapperKt {
    public static final ConversationMessage toConversationMessage(ConversationMessageDomain conversationMessageDomain) {
        ReplyType replyType;
        ContextId messageId = conversationMessageDomain.messageId;
        String text = conversationMessageDomain.text;
        MessageKind kind = conversationMessageDomain.kind;
        Boolean currentUserFlag = conversationMessageDomain.isCurrentUser;
        // Null means not the current user, so a note with isCurrentUser null maps to
        // noteFromOther.
        boolean isCurrentUser = currentUserFlag == null ? false : currentUserFlag.booleanValue();
        switch (kind) {
            case unknown:
                replyType = isCurrentUser ? ReplyType.unknownFromSelf : ReplyType.unknownFromOther;
                break;
            case note:
                replyType = isCurrentUser ? ReplyType.noteFromSelf : ReplyType.noteFromOther;
                break;
            case reply:
                replyType = isCurrentUser ? ReplyType.messageFromSelf : ReplyType.messageFromOther;
                break;
            // Each current MessageKind constant has a case, so this branch is reached only if a
            // new constant is added.
            default:
                throw new NoWhenBranchMatchedException();
        }
        return new ConversationMessage(messageId, kind, text, replyType, conversationMessageDomain.anonymous, isCurrentUser, conversationMessageDomain.createdAt, conversationMessageDomain.employee);
    }
}
