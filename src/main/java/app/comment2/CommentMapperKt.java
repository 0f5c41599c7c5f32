/*
 * Converts a fetched comment page into the response handed to callers. Each comment becomes a
 * Comment built with the context, rights and categories. When there are unread comments, the new
 * ones on the page are summarised. The comments and cursor come from the CommentGetResponse, while
 * the metadata, filter, unread count and new-comments index come from the function's own
 * arguments.
 */
package app.comment2;

import app.common.Page;
import app.filter.Category;
import app.filter.Filter;
import app.format.Timestamp;
import domain.comment.CommentCopyKt;
import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import rights.Right;

public final class CommentMapperKt {

    @NotNull
    public static final InteractorGetPageResponse toInteractorResponse(@NotNull CommentGetResponse response,
            @NotNull String contextId, int unreadComments,
            @NotNull List<Right> rights, @NotNull List<? extends Category> categories,
            @NotNull CommentsMetaDomain commentsMetaDomain,
            @NotNull Filter filter,
            int endOfNewCommentsIndex) {
        Intrinsics.checkNotNullParameter(response, "<this>");
        Intrinsics.checkNotNullParameter(contextId, "contextId");
        Intrinsics.checkNotNullParameter(rights, "rights");
        Intrinsics.checkNotNullParameter(categories, "categories");
        Intrinsics.checkNotNullParameter(commentsMetaDomain, "commentsMetaDomain");
        Intrinsics.checkNotNullParameter(filter, "filter");
        List<CommentDomain> responseComments = response.comments;
        // The list is pre-sized to the page size, so the conversion loop does not have to grow it.
        ArrayList<Comment> comments = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(responseComments, 10));

        for (CommentDomain commentDomain : responseComments) {
            comments.add(CommentCopyKt.buildComment(commentDomain, contextId, rights, categories));
        }

        Page page = response.nextPage;
        // The cursor is rebuilt from its value, so the result does not share the Page instance; a
        // missing cursor stays null.
        Page nextPage = page == null ? null : new Page(page.value);
        UnreadCountSummary unreadCountSummary;
        // A count of zero or less yields no summary at all, so callers must handle a null summary.
        if (unreadComments <= 0) {
            unreadCountSummary = null;
        } else {
            ArrayList<CommentDomain> newComments = new ArrayList<>();
            // This filter scans the raw domain comments, because only they carry isNew,
            // answeredAt, closesAt and questionDriver.
            for (CommentDomain commentDomain : response.comments) {
                if (commentDomain.isNew) {
                    newComments.add(commentDomain);
                }
            }

            ArrayList<Timestamp> timestamps = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(newComments, 10));
            for (CommentDomain commentDomain : newComments) {
                Timestamp timestamp = commentDomain.answeredAt;
                // A new comment without an answer time falls back to its closing time. If both are
                // null, a null entry is still added, so timestamps stays the same length as
                // newComments.
                if (timestamp == null) {
                    timestamp = commentDomain.closesAt;
                }
                timestamps.add(timestamp);
            }

            // Number of new comments that have a driver
            int driverCount = 0;
            if (!newComments.isEmpty()) {
                for (CommentDomain commentDomain : newComments) {
                    // The pre-increment both counts and detects wrap past Integer.MAX_VALUE, which
                    // reports a count overflow instead of returning a negative count.
                    if (commentDomain.questionDriver != null && ++driverCount < 0) {
                        CollectionsKt.throwCountOverflow();
                        throw null;
                    }
                }
            }

            // The unread count comes from the caller, not from newComments. For example,
            // unreadComments 5 with two new comments on this page, one of them with a driver,
            // gives two timestamps and driverCount 1.
            unreadCountSummary = new UnreadCountSummary(unreadComments, timestamps, driverCount, filter);
        }

        // Built from the metadata argument, not from response.commentsMetaDomain.
        CommentsMeta commentsMeta = new CommentsMeta(commentsMetaDomain.totalCommentsCount,
                commentsMetaDomain.unreadCommentsCount);
        return new InteractorGetPageResponse(comments, unreadCountSummary, nextPage, commentsMeta, endOfNewCommentsIndex);
    }
}
