package app.di;

import app.comments2.CommentMapper;
import app.comment2.CommentsInteractor;
import app.comment2.CommentsInteractorApi;
import app.comments.CommentsRepository;
import app.comment2.FilterConfiguration;
import app.contexts.SelectedContextRepository;
import app.filter.CategoriesSource;
import app.filter.SelectedFilterRepository;
import app.observer.ObserverRegistry;
import core.Empty;
import core.Provider;
import runtime.ParameterChecks;
import session.SessionSource;
import task.TaskFactory;

/**
 * Maps a FilterConfiguration to a new CommentsInteractor. Each call resolves every provider again.
 */
public final class CommentsViewProvider implements CommentMapper {
    public final Provider<CategoriesSource> categoriesRepositoryProvider;
    public final Provider<CommentsRepository> commentsRepositoryProvider;
    public final boolean enabled;
    public final Provider<ObserverRegistry<Empty>> onPageDataChangedObservable;
    public final Provider<SelectedContextRepository> selectedContextRepositoryProvider;
    public final Provider<SelectedFilterRepository> selectedFilterRepositoryProvider;
    public final Provider<SessionSource> sessionRepositoryProvider;
    public final TaskFactory workerFactory;

    /**
     * All seven providers are checked. enabled is a primitive, fixed at construction and passed
     * unchanged to every interactor.
     */
    public CommentsViewProvider(TaskFactory workerFactory, Provider<? extends CommentsRepository> commentsRepository, Provider<? extends SelectedFilterRepository> selectedFilterRepositoryWorkerDispatcher, Provider<? extends SelectedContextRepository> selectedContextRepository, Provider<? extends SessionSource> sessionRepository, Provider<? extends CategoriesSource> categoriesRepositoryWorkerDispatcher, Provider<? extends ObserverRegistry<Empty>> onPageDataChangedObservable, boolean enabled) {
        ParameterChecks.checkNotNull(workerFactory, "workerFactory");
        ParameterChecks.checkNotNull(commentsRepository, "commentsRepository");
        ParameterChecks.checkNotNull(selectedFilterRepositoryWorkerDispatcher, "selectedFilterRepositoryWorkerDispatcher");
        ParameterChecks.checkNotNull(selectedContextRepository, "selectedContextRepository");
        ParameterChecks.checkNotNull(sessionRepository, "sessionRepository");
        ParameterChecks.checkNotNull(categoriesRepositoryWorkerDispatcher, "categoriesRepositoryWorkerDispatcher");
        ParameterChecks.checkNotNull(onPageDataChangedObservable, "onPageDataChangedObservable");
        this.workerFactory = workerFactory;
        // The wildcard providers are cast to exact types. This holds because the fields are only
        // ever read through getValue and never given a value.
        this.commentsRepositoryProvider = (Provider<CommentsRepository>) commentsRepository;
        this.selectedFilterRepositoryProvider = (Provider<SelectedFilterRepository>) selectedFilterRepositoryWorkerDispatcher;
        this.selectedContextRepositoryProvider = (Provider<SelectedContextRepository>) selectedContextRepository;
        this.sessionRepositoryProvider = (Provider<SessionSource>) sessionRepository;
        this.categoriesRepositoryProvider = (Provider<CategoriesSource>) categoriesRepositoryWorkerDispatcher;
        this.onPageDataChangedObservable = (Provider<ObserverRegistry<Empty>>) onPageDataChangedObservable;
        this.enabled = enabled;
    }

    /**
     * Nothing is cached, so mapping the same configuration twice yields two separate interactors.
     * The configuration is the only per-call input.
     */
    @Override
    public CommentsInteractorApi mapComment(FilterConfiguration filterConfiguration) {
        // The last argument marks which constructor parameters keep their default values.
        return new CommentsInteractor(this.workerFactory.getNamed(CommentsInteractor.class.getSimpleName()), commentsRepositoryProvider.getValue(), selectedContextRepositoryProvider.getValue(), selectedFilterRepositoryProvider.getValue(), sessionRepositoryProvider.getValue(), categoriesRepositoryProvider.getValue(), filterConfiguration, this.enabled, onPageDataChangedObservable.getValue(), null, 512);
    }
}
