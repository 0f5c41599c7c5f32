/*
 * Holds one page of fetched comments, the cursor for the next page and the comment metadata, and
 * is the result type of the fetch calls of CommentsInteractor2. CommentMapperKt reads its comments
 * and nextPage to build an InteractorGetPageResponse. The fields are final. copy$default builds
 * modified copies, and equals, hashCode and toString cover all three fields.
 */
package app.comment2;

import app.common.Page;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class CommentGetResponse {

    public final CommentsMetaDomain commentsMetaDomain;
    public final List<CommentDomain> comments;
    /**
     * Null when there is no further page; equals, hashCode and copy$default all accept null here.
     */
    public final Page nextPage;

    public CommentGetResponse(List<CommentDomain> comments, Page nextPage, CommentsMetaDomain commentsMetaDomain) {
        this.comments = comments;
        this.nextPage = nextPage;
        this.commentsMetaDomain = commentsMetaDomain;
    }

    // Only the values selected by the mask are copied from the source; the others keep the passed values.
    public static CommentGetResponse copy$default(CommentGetResponse dataCommentGetResponse,
            List list,
            Page cursor,
            CommentsMetaDomain commentsMetaDomain,
            int i) {
        // Bit 1 of the mask takes the source's comments, bit 2 its nextPage and bit 4 its
        // metadata. For example, mask 5 keeps only the passed cursor.
        if ((i & 1) != 0) {
            list = dataCommentGetResponse.comments;
        }

        cursor = (i & 2) != 0 ? dataCommentGetResponse.nextPage : cursor;

        commentsMetaDomain = (i & 4) != 0 ? dataCommentGetResponse.commentsMetaDomain : commentsMetaDomain;

        // The checks run after the mask is applied, so a null comments list or null metadata fails
        // here while a null cursor passes.
        Intrinsics.checkNotNullParameter(list, "comments");
        Intrinsics.checkNotNullParameter(commentsMetaDomain, "commentsMetaDomain");

        return new CommentGetResponse(list, cursor, commentsMetaDomain);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CommentGetResponse)) {
            return false;
        } else {
            CommentGetResponse that = (CommentGetResponse) other;
            if (!Intrinsics.areEqual(this.comments, that.comments)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.nextPage, that.nextPage)) {
                return false;
            }

            return Intrinsics.areEqual(this.commentsMetaDomain, that.commentsMetaDomain);
        }
    }

    public int hashCode() {
        int result = this.comments.hashCode();
        // A null cursor contributes 0. With a comments hash of 1 and a metadata hash of 2, the
        // result is (1*31+0)*31+2 = 963.
        result = (result * 31
                + (this.nextPage == null ? 0 : this.nextPage.hashCode())) * 31;
        return result + this.commentsMetaDomain.hashCode();
    }

    @NotNull
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("DataCommentGetResponse(comments=").append(this.comments)
                .append(", nextPage=").append(this.nextPage)
                .append(", commentsMetaDomain=").append(this.commentsMetaDomain).append(')');
        return builder.toString();
    }
}
