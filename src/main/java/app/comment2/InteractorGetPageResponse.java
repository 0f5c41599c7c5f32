/*
 * Holds the page of comments passed back to callers after mapping: the converted comments, an
 * optional unread summary, the next cursor, the comment totals and the index where new comments
 * end. CommentMapperKt.toInteractorResponse builds it. equals and hashCode cover all five fields,
 * and the two nullable ones hash to 0 when null.
 */
package app.comment2;

import app.common.Page;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class InteractorGetPageResponse {

    @NotNull
    public final List<Comment> comments;
    /**
     * Null when the unread count given to the mapper was zero or less.
     */
    public final UnreadCountSummary unreadCountSummary;
    /**
     * Null when there is no further page to request.
     */
    public final Page nextPage;
    @NotNull
    public final CommentsMeta commentsMeta;
    public final int endOfNewCommentsIndex;

    public InteractorGetPageResponse(@NotNull List<Comment> comments,
            UnreadCountSummary unreadCountSummary,
            Page nextPage,
            @NotNull CommentsMeta commentsMeta,
            int endOfNewCommentsIndex ) {
        this.comments = comments;
        this.unreadCountSummary = unreadCountSummary;
        this.nextPage = nextPage;
        this.commentsMeta = commentsMeta;
        this.endOfNewCommentsIndex = endOfNewCommentsIndex;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof InteractorGetPageResponse)) {
            return false;
        } else {
            InteractorGetPageResponse that = (InteractorGetPageResponse) other;
            if (!Intrinsics.areEqual(this.comments, that.comments)) {
                return false;
            } else if (!Intrinsics.areEqual(this.unreadCountSummary, that.unreadCountSummary)) {
                return false;
            } else if (!Intrinsics.areEqual(this.nextPage, that.nextPage)) {
                return false;
            } else if (!Intrinsics.areEqual(this.commentsMeta, that.commentsMeta)) {
                return false;
            } else {
                // The index is compared as a plain int, after the four object fields.
                return this.endOfNewCommentsIndex == that.endOfNewCommentsIndex;
            }
        }
    }

    public int hashCode() {
        // With comment hash 1, no summary, no cursor, metadata hash 1 and index 2, the steps give
        // 31, 961 and 29791, and finally 29792*31+2 = 923554.
        int result = this.comments.hashCode() * 31
                + (unreadCountSummary == null ? 0 : unreadCountSummary.hashCode());
        result *= 31;
        int pageHash = this.nextPage != null ? this.nextPage.hashCode() : 0;
        result = (result + pageHash) * 31;
        return (result + this.commentsMeta.hashCode()) * 31
                + this.endOfNewCommentsIndex ;

    }

    @NotNull
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("InteractorGetPageResponse(comments=").append(this.comments)
                .append(", unreadCountSummary=").append(this.unreadCountSummary)
                .append(", nextPage=").append(this.nextPage)
                .append(", commentsMeta=").append(this.commentsMeta)
                .append(", endOfNewCommentsIndex=").append(this.endOfNewCommentsIndex).append(')');
        return builder.toString();
    }
}
