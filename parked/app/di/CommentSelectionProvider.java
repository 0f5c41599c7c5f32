package app.di;

import app.contexts.SelectedContextRepository;
import app.filter.CategoriesSource;
import comment.SingleCommentProvider;
import commentselection.CommentSelectionInteractor;
import commentselection.CommentSelectionInteractorImpl;
import core.Provider;
import domain.comment.CommentRepository;
import runtime.ParameterChecks;
import task.TaskFactory;

public final class CommentSelectionProvider implements SingleCommentProvider {
    public final Provider<CategoriesSource> categoriesRepository;
    public final Provider<CommentRepository> commentRepository;
    public final Provider<SelectedContextRepository> selectedContextRepository;
    public final TaskFactory workerFactory;

    /**
     * Every argument is checked, so getInteractor can call getValue on each provider without a
     * null test.
     */
    public CommentSelectionProvider(TaskFactory workerFactory, Provider<? extends SelectedContextRepository> selectedContextRepository, Provider<? extends CommentRepository> commentRepository, Provider<? extends CategoriesSource> categoriesRepository) {
        ParameterChecks.checkNotNull(workerFactory, "workerFactory");
        ParameterChecks.checkNotNull(selectedContextRepository, "selectedContextRepository");
        ParameterChecks.checkNotNull(commentRepository, "commentRepository");
        ParameterChecks.checkNotNull(categoriesRepository, "categoriesRepository");
        this.workerFactory = workerFactory;
        this.selectedContextRepository = (Provider<SelectedContextRepository>) selectedContextRepository;
        this.commentRepository = (Provider<CommentRepository>) commentRepository;
        this.categoriesRepository = (Provider<CategoriesSource>) categoriesRepository;
    }

    @Override
    public CommentSelectionInteractor getInteractor() {
        // The interactor takes the comment repository before the selected context, the reverse of
        // this constructor's order. Each call builds a new interactor.
        return new CommentSelectionInteractorImpl(workerFactory.getNamed(CommentSelectionInteractorImpl.class.getSimpleName()), commentRepository.getValue(), selectedContextRepository.getValue(), categoriesRepository.getValue());
    }
}
