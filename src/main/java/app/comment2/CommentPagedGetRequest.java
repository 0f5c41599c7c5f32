/*
 * Carries the page cursor for a paged comment fetch and is the argument of
 * CommentsInteractor2.fetchPagedComments; equals, hashCode and toString work on that single field.
 */
package app.comment2;

import app.common.Page;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class CommentPagedGetRequest {

    public final Page page;

    public CommentPagedGetRequest(Page page) {
        this.page = page;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CommentPagedGetRequest)) {
            return false;
        } else {
            CommentPagedGetRequest that = (CommentPagedGetRequest) other;
            return Intrinsics.areEqual(this.page, that.page);
        }
    }

    public int hashCode() {
        // The hash is the page's own hash, so two requests with equal pages hash alike.
        return this.page.hashCode();
    }

    @NotNull
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("DataCommentPagedGetRequest(page=").append(this.page).append(')');
        return builder.toString();
    }
}
