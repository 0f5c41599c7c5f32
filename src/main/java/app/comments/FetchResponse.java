/*
 * Carries one fetched page of comments together with its paging state: whether another page
 * exists, the cursor to request it with, and the overall total count. All four fields take part in
 * equality and hashing.
 */
package app.comments;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FetchResponse {
    public final boolean hasNextPage;
    /**
     * May be null; equals treats two null cursors as equal and hashCode maps a null cursor to 0.
     */
    public final String nextPageCursor;
    public final int totalCount;
    public final List<CommentData> comments;

    public FetchResponse(boolean hasNextPage, String nextPageCursor, int totalCount, List<CommentData> comments) {
        this.hasNextPage = hasNextPage;
        this.nextPageCursor = nextPageCursor;
        this.totalCount = totalCount;
        this.comments = comments;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof FetchResponse)) {
                return false;
            }
            FetchResponse fetchResponse = (FetchResponse) other;
            if (this.hasNextPage != fetchResponse.hasNextPage) {
                return false;
            }
            if (!Intrinsics.areEqual(this.nextPageCursor, fetchResponse.nextPageCursor)) {
                return false;
            }
            if (this.totalCount != fetchResponse.totalCount) {
                return false;
            }
            if (!Intrinsics.areEqual(this.comments, fetchResponse.comments)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        int i = this.hasNextPage ? 1 : 0;
        String cursor = this.nextPageCursor;
        // Folds the flag as 1 or 0, then the cursor, the total and the list, each step multiplied
        // by 31. For example, no next page with a null cursor and total 0 gives ((0*31+0)*31+0)*31
        // before the list hash is added.
        return (((((i * 31) + (cursor == null ? 0 : cursor.hashCode())) * 31) + Integer.hashCode(this.totalCount)) * 31) + this.comments.hashCode();
    }

    public String toString() {
        return "FetchResponse(hasNextPage=" + this.hasNextPage + ", nextPageCursor=" + this.nextPageCursor + ", totalCount=" + this.totalCount + ", comments=" + this.comments + ")";
    }
}
