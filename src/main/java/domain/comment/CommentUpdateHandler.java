/*
 * Observer callback for comment updates. Each incoming CommentDomain is merged with the captured
 * currentComment using freshly awaited categories, and the result is posted to the interactor's
 * shared commentStore. Categories are fetched again on every update rather than cached.
 */
package domain.comment;

import app.comment2.Comment;
import app.comment2.CommentDomain;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import task.Deferred;

import java.util.List;

public final class CommentUpdateHandler extends Lambda implements Function1 {
    public final CommentInteractor this$0;
    public final Comment $currentComment;

    public CommentUpdateHandler(final CommentInteractor interactor, Comment currentComment) {
        super(1);
        this.this$0 = interactor;
        this.$currentComment = currentComment;
    }

    @Override
    public Object invoke(Object obj) {
        try {
            CommentDomain comment = (CommentDomain) obj;
            // A null update fails here, before any category fetch.
            Intrinsics.checkNotNullParameter(comment, "it");
            List categories = (List) Deferred.DefaultImpls.awaitWithDefaults(this$0.categoriesDispatcher
                .get(), null, 1, null);
            final CommentInteractor interactor = this$0;
            interactor.commentStore.postValue(interactor.mergeComment(comment, this.$currentComment, categories));
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Failures, including those from the category await, propagate unchanged to the caller
            // of invoke, and nothing is posted.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
