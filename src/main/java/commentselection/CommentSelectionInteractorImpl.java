/*
 * Produces one comment together with the context it is viewed in. fetchComment runs a task on the
 * worker that waits in turn for the context, the category list and the comment. It then builds the
 * result from that context's id and rights and the categories.
 */
package commentselection;

import app.comment2.Await;
import app.comment2.Comment;
import app.comment2.CommentDomain;
import app.common.ContextId;
import app.contexts.ContextDomain;
import app.contexts.ContextResponse;
import app.contexts.PaginatedContextsRepository;
import app.contexts.SelectedContextRepository;
import app.filter.CategoriesSource;
import app.filter.Category;
import domain.comment.CommentCopyKt;
import domain.comment.CommentRepository;
import java.util.List;
import task.Deferred;
import task.Launcher;

/**
 * Loads the comment (from the loaded pages, else from the server) and gives it the context a link
 * names, else the selected one, and what that context's rights allow on it (acknowledge,
 * conversation, managers).
 */
public final class CommentSelectionInteractorImpl implements CommentSelectionInteractor {
    public final Launcher worker;
    public final CommentRepository commentRepository;
    public final SelectedContextRepository selectedContextRepository;
    public final CategoriesSource categoriesRepository;

    public CommentSelectionInteractorImpl(Launcher worker, CommentRepository commentRepository, SelectedContextRepository selectedContextRepository, CategoriesSource categoriesRepository) {
        this.worker = worker;
        this.commentRepository = commentRepository;
        this.selectedContextRepository = selectedContextRepository;
        this.categoriesRepository = categoriesRepository;
    }

    @Override
    public Deferred<Comment> fetchComment(String commentId, String contextId) {
        return worker.create(continuation -> {
            // A null contextId uses the selected context. Any other id casts the repository to
            // PaginatedContextsRepository, which throws ClassCastException if the repository is of
            // another type.
            Deferred<ContextResponse> named = contextId == null ? selectedContextRepository.getSelectedContext() : ((PaginatedContextsRepository) selectedContextRepository).getContext(new ContextId(contextId));
            // The awaits run one after another, so the categories and the comment are requested
            // only after the context arrives, and a failure stops the later steps.
            ContextDomain context = ((ContextResponse) Await.awaitWithDefaults(named, null, 1, null)).contextDomain;
            List<Category> categories = (List<Category>) Await.awaitWithDefaults(categoriesRepository.get(), null, 1, null);
            // The comment id is wrapped in a ContextId, the same type used for context ids.
            CommentDomain comment = (CommentDomain) Await.awaitWithDefaults(commentRepository.fetchCommentById(new ContextId(commentId)), null, 1, null);
            // The context's id value and rights are passed on, so the same comment can come out
            // differently for different contexts.
            return CommentCopyKt.buildComment(comment, context.contextId.value, context.rights, categories);
        });
    }
}
