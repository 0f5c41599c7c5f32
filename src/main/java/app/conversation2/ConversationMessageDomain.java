/*
 * Immutable message record as it arrives from the data layer, carried in
 * DataConversationGetResponse and turned into a ConversationMessage by toConversationMessage.
 * Unlike ConversationMessage it has no replyType, and its current-user flag is a nullable Boolean
 * that the mapper reads as false when null. equals, hashCode and toString cover all seven fields.
 */
package app.conversation2;

import app.common.ContextId;
import app.format.Timestamp;
import kotlin.jvm.internal.Intrinsics;

public final class ConversationMessageDomain {
    public final ContextId messageId;
    public final String text;
    public final boolean anonymous;
    public final Timestamp createdAt;
    /**
     * Null when not known; toConversationMessage maps null to false.
     */
    public final Boolean isCurrentUser;
    public final MessageKind kind;
    public final Employee employee;

    /**
     * Only text and createdAt are null-checked; messageId, isCurrentUser, kind and employee are
     * stored as given.
     */
    public ConversationMessageDomain(ContextId messageId, String text, boolean anonymous, Timestamp createdAt, Boolean isCurrentUser, MessageKind kind, Employee employee) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(createdAt, "createdAt");
        this.messageId = messageId;
        this.text = text;
        this.anonymous = anonymous;
        this.createdAt = createdAt;
        this.isCurrentUser = isCurrentUser;
        this.kind = kind;
        this.employee = employee;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConversationMessageDomain)) {
            return false;
        }
        ConversationMessageDomain that = (ConversationMessageDomain) other;
        if (!Intrinsics.areEqual(this.messageId, that.messageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, that.text)) {
            return false;
        }
        if (this.anonymous != that.anonymous) {
            return false;
        }
        if (!Intrinsics.areEqual(this.createdAt, that.createdAt)) {
            return false;
        }
        // areEqual makes a null flag equal only to another null flag, so null and false differ
        // here even though the mapper treats them alike.
        if (!Intrinsics.areEqual(this.isCurrentUser, that.isCurrentUser)) {
            return false;
        }
        if (this.kind != that.kind) {
            return false;
        }
        if (!Intrinsics.areEqual(this.employee, that.employee)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = 0;
        // Same 31-multiplier fold as ConversationMessage, but in this class's field order:
        // messageId, text, anonymous, createdAt, isCurrentUser, kind, employee.
        int result = ((this.messageId.hashCode() * 31) + this.text.hashCode()) * 31;
        int anonymous2 = this.anonymous ? 1 : 0;
        int result2 = ((result + anonymous2) * 31) + this.createdAt.hashCode();
        Boolean currentUser = this.isCurrentUser;
        // A null isCurrentUser contributes 0; otherwise Boolean's own hashCode is used, which is
        // 1231 for true and 1237 for false.
        int result3 = (((((result2 * 31) + (currentUser == null ? 0 : currentUser.hashCode())) * 31) + this.kind.hashCode())) * 31;
        Employee employee2 = this.employee;
        if (employee2 != null) {
            i = employee2.hashCode();
        }
        return result3 + i;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ConversationMessageDomain(id=").append(this.messageId).append(", text=").append(this.text);
        sb.append(", anonymous=").append(this.anonymous).append(", createdAt=").append(this.createdAt);
        sb.append(", isCurrentUser=").append(this.isCurrentUser).append(", kind=").append(this.kind);
        sb.append(", employee=").append(this.employee).append(')');
        return sb.toString();
    }
}
