/*
 * Creates a CommentSelectionInteractorImpl on each getInteractor call from a launcher named after
 * that class and three Lazy-held repositories: comments, selected context and categories. All four
 * constructor arguments are null-checked, so a missing one fails at construction with a
 * NullPointerException naming the parameter. The repositories themselves are resolved only when an
 * interactor is built.
 */
package app.di;

import app.contexts.SelectedContextRepository;
import app.filter.CategoriesSource;
import comment.SingleCommentProvider;
import commentselection.CommentSelectionInteractor;
import commentselection.CommentSelectionInteractorImpl;
import kotlin.Lazy;
import domain.comment.CommentRepository;
import kotlin.jvm.internal.Intrinsics;
import task.TaskFactory;

public final class CommentSelectionProvider implements SingleCommentProvider {
    public final Lazy<CategoriesSource> categoriesRepository;
    public final Lazy<CommentRepository> commentRepository;
    public final Lazy<SelectedContextRepository> selectedContextRepository;
    public final TaskFactory workerFactory;

    public CommentSelectionProvider(TaskFactory workerFactory, Lazy<? extends SelectedContextRepository> selectedContextRepository, Lazy<? extends CommentRepository> commentRepository, Lazy<? extends CategoriesSource> categoriesRepository) {
        Intrinsics.checkNotNull(workerFactory, "workerFactory");
        Intrinsics.checkNotNull(selectedContextRepository, "selectedContextRepository");
        Intrinsics.checkNotNull(commentRepository, "commentRepository");
        Intrinsics.checkNotNull(categoriesRepository, "categoriesRepository");
        this.workerFactory = workerFactory;
        this.selectedContextRepository = (Lazy<SelectedContextRepository>) selectedContextRepository;
        this.commentRepository = (Lazy<CommentRepository>) commentRepository;
        this.categoriesRepository = (Lazy<CategoriesSource>) categoriesRepository;
    }

    @Override
    public CommentSelectionInteractor getInteractor() {
        // The interactor takes the comment repository before the selected-context repository, the
        // reverse of this constructor's order; their types differ, so a swap here fails to
        // compile.
        return new CommentSelectionInteractorImpl(workerFactory.getNamed(CommentSelectionInteractorImpl.class.getSimpleName()), commentRepository.getValue(), selectedContextRepository.getValue(), categoriesRepository.getValue());
    }
}
