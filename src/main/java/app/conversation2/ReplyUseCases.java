/*
 * Four permission flags for reading, writing, writing internal notes and mentioning, with value
 * equality; the no-argument constructor turns every flag off.
 */
package app.conversation2;

public final class ReplyUseCases {
    public final boolean isMentioningAllowed;
    public final boolean isReadRepliesAllowed;
    public final boolean isWriteInternalNoteRepliesAllowed;
    public final boolean isWriteRepliesAllowed;

    public ReplyUseCases() {
        // Delegates with false for every flag, so a default instance allows nothing.
        this(false, false, false, false);
    }

    /**
     * Parameter order is read, write, internal note, mention, which differs from the field
     * declaration order; passing flags positionally in field order would swap them.
     */
    public ReplyUseCases(boolean isReadRepliesAllowed2, boolean isWriteRepliesAllowed2, boolean isWriteInternalNoteRepliesAllowed2, boolean isMentioningAllowed2) {
        this.isReadRepliesAllowed = isReadRepliesAllowed2;
        this.isWriteRepliesAllowed = isWriteRepliesAllowed2;
        this.isWriteInternalNoteRepliesAllowed = isWriteInternalNoteRepliesAllowed2;
        this.isMentioningAllowed = isMentioningAllowed2;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReplyUseCases)) {
            return false;
        }
        ReplyUseCases that = (ReplyUseCases) other;
        if (this.isReadRepliesAllowed != that.isReadRepliesAllowed) {
            return false;
        }
        if (this.isWriteRepliesAllowed != that.isWriteRepliesAllowed) {
            return false;
        }
        if (this.isWriteInternalNoteRepliesAllowed != that.isWriteInternalNoteRepliesAllowed) {
            return false;
        }
        if (this.isMentioningAllowed != that.isMentioningAllowed) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each flag becomes 1 or 0 and is folded with 31, so all four true gives
        // ((1·31+1)·31+1)·31+1 = 30784 and all false gives 0.
        int result = this.isReadRepliesAllowed ? 1 : 0;
        int result2 = result * 31;
        int writeReplies = this.isWriteRepliesAllowed ? 1 : 0;
        int result3 = (result2 + writeReplies) * 31;
        int writeNotes = this.isWriteInternalNoteRepliesAllowed ? 1 : 0;
        int result4 = (result3 + writeNotes) * 31;
        int mentioning = this.isMentioningAllowed ? 1 : 0;
        return result4 + mentioning;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Output starts with UseCases( and lists the flags in constructor order.
        sb.append("UseCases(isReadRepliesAllowed=").append(this.isReadRepliesAllowed).append(", isWriteRepliesAllowed=").append(this.isWriteRepliesAllowed).append(", isWriteInternalNoteRepliesAllowed=");
        sb.append(this.isWriteInternalNoteRepliesAllowed).append(", isMentioningAllowed=").append(this.isMentioningAllowed).append(')');
        return sb.toString();
    }
}
