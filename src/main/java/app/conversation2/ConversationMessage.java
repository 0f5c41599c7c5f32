/*
 * Immutable view of one conversation message, built from a ConversationMessageDomain by
 * toConversationMessage, which fills in replyType and turns a missing current-user flag into
 * false. Every field is public and final, and equals, hashCode and toString each cover all eight
 * fields, so two instances with equal field values compare equal and hash alike.
 */
package app.conversation2;

import app.common.ContextId;
import app.format.Timestamp;
import kotlin.jvm.internal.Intrinsics;

public final class ConversationMessage {
    public final ContextId messageId;
    public final MessageKind kind;
    public final String text;
    public final ReplyType replyType;
    public final boolean anonymous;
    /**
     * Primitive here, unlike the nullable Boolean on ConversationMessageDomain; the mapper turns
     * null into false.
     */
    public final boolean isCurrentUser;
    public final Timestamp createdAt;
    /**
     * May be null; hashCode then adds 0 and toString prints null.
     */
    public final Employee employee;

    /**
     * Throws at once if messageId, kind, text or createdAt is null; replyType and employee are
     * stored without a check.
     */
    public ConversationMessage(ContextId messageId, MessageKind kind, String text, ReplyType replyType, boolean anonymous, boolean isCurrentUser, Timestamp createdAt, Employee employee) {
        Intrinsics.checkNotNullParameter(messageId, "id");
        Intrinsics.checkNotNullParameter(kind, "kind");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(createdAt, "createdAt");
        this.messageId = messageId;
        this.kind = kind;
        this.text = text;
        this.replyType = replyType;
        this.anonymous = anonymous;
        this.isCurrentUser = isCurrentUser;
        this.createdAt = createdAt;
        this.employee = employee;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConversationMessage)) {
            return false;
        }
        ConversationMessage that = (ConversationMessage) other;
        // Fields are compared in declaration order and the first mismatch returns false; areEqual
        // treats two nulls as equal, and the enums are compared by identity.
        if (!Intrinsics.areEqual(this.messageId, that.messageId)) {
            return false;
        }
        if (this.kind != that.kind) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, that.text)) {
            return false;
        }
        if (this.replyType != that.replyType) {
            return false;
        }
        if (this.anonymous != that.anonymous) {
            return false;
        }
        if (this.isCurrentUser != that.isCurrentUser) {
            return false;
        }
        if (!Intrinsics.areEqual(this.createdAt, that.createdAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.employee, that.employee)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.messageId.hashCode();
        // Standard 31-multiplier fold: each field's hash is added and the running total multiplied
        // by 31 before the next, so field order affects the result and overflow simply wraps.
        int result2 = ((((((result * 31) + this.kind.hashCode()) * 31) + this.text.hashCode()) * 31) + this.replyType.hashCode()) * 31;
        // Booleans contribute 1 for true and 0 for false.
        int anonymous2 = this.anonymous ? 1 : 0;
        int result3 = (result2 + anonymous2) * 31;
        int isCurrentUser2 = this.isCurrentUser ? 1 : 0;
        int result4 = (((result3 + isCurrentUser2) * 31) + this.createdAt.hashCode()) * 31;
        Employee employee2 = this.employee;
        int i = 0;
        if (employee2 != null) {
            i = employee2.hashCode();
        }
        return result4 + i;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ConversationMessage(id=").append(this.messageId).append(", kind=").append(this.kind);
        sb.append(", text=").append(this.text).append(", replyType=").append(this.replyType);
        sb.append(", anonymous=").append(this.anonymous).append(", isCurrentUser=").append(this.isCurrentUser);
        sb.append(", createdAt=").append(this.createdAt).append(", employee=").append(this.employee).append(')');
        return sb.toString();
    }
}
