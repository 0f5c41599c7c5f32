/*
 * Maps each FilterConfiguration to a new CommentsInteractor. Each one combines the configuration
 * with the comments, selected-context, selected-filter and categories repositories, the
 * page-data-changed observer registry and the enabled flag fixed at construction. The Lazy
 * dependencies are resolved only inside mapComment, so building the provider resolves none of
 * them. Every constructor argument except the boolean is null-checked, so a missing dependency
 * fails at construction with a NullPointerException naming the parameter.
 */
package app.di;

import app.comments2.CommentMapper;
import app.comment2.CommentsInteractor;
import app.comment2.CommentsInteractorApi;
import app.comments3.CommentsRepository;
import app.comment2.FilterConfiguration;
import app.contexts.SelectedContextRepository;
import app.filter.CategoriesSource;
import app.filter.SelectedFilterRepository;
import app.observer.ObserverRegistry;
import kotlin.Unit;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import session.SessionSource;
import task.TaskFactory;

public final class CommentsViewProvider implements CommentMapper {
    public final Lazy<CategoriesSource> categoriesRepositoryProvider;
    public final Lazy<CommentsRepository> commentsRepositoryProvider;
    /**
     * Fixed for the provider's lifetime and copied into each CommentsInteractor, so calls with
     * different configurations all receive the same value.
     */
    public final boolean enabled;
    public final Lazy<ObserverRegistry<Unit>> onPageDataChangedObservable;
    public final Lazy<SelectedContextRepository> selectedContextRepositoryProvider;
    public final Lazy<SelectedFilterRepository> selectedFilterRepositoryProvider;
    public final Lazy<SessionSource> sessionRepositoryProvider;
    public final TaskFactory workerFactory;

    /**
     * Parameters whose names end in WorkerDispatcher are stored in the matching ...Provider
     * fields. The casts to Lazy<T> only widen the element type view, since values are read only
     * through getValue.
     */
    public CommentsViewProvider(TaskFactory workerFactory, Lazy<? extends CommentsRepository> commentsRepository, Lazy<? extends SelectedFilterRepository> selectedFilterRepositoryWorkerDispatcher, Lazy<? extends SelectedContextRepository> selectedContextRepository, Lazy<? extends SessionSource> sessionRepository, Lazy<? extends CategoriesSource> categoriesRepositoryWorkerDispatcher, Lazy<? extends ObserverRegistry<Unit>> onPageDataChangedObservable, boolean enabled) {
        Intrinsics.checkNotNull(workerFactory, "workerFactory");
        Intrinsics.checkNotNull(commentsRepository, "commentsRepository");
        Intrinsics.checkNotNull(selectedFilterRepositoryWorkerDispatcher, "selectedFilterRepositoryWorkerDispatcher");
        Intrinsics.checkNotNull(selectedContextRepository, "selectedContextRepository");
        Intrinsics.checkNotNull(sessionRepository, "sessionRepository");
        Intrinsics.checkNotNull(categoriesRepositoryWorkerDispatcher, "categoriesRepositoryWorkerDispatcher");
        Intrinsics.checkNotNull(onPageDataChangedObservable, "onPageDataChangedObservable");
        this.workerFactory = workerFactory;
        this.commentsRepositoryProvider = (Lazy<CommentsRepository>) commentsRepository;
        this.selectedFilterRepositoryProvider = (Lazy<SelectedFilterRepository>) selectedFilterRepositoryWorkerDispatcher;
        this.selectedContextRepositoryProvider = (Lazy<SelectedContextRepository>) selectedContextRepository;
        this.sessionRepositoryProvider = (Lazy<SessionSource>) sessionRepository;
        this.categoriesRepositoryProvider = (Lazy<CategoriesSource>) categoriesRepositoryWorkerDispatcher;
        this.onPageDataChangedObservable = (Lazy<ObserverRegistry<Unit>>) onPageDataChangedObservable;
        this.enabled = enabled;
    }

    /**
     * The interactor takes selected context before selected filter, the reverse of the
     * constructor's order; the types differ, so a swap fails to compile. filterConfiguration
     * passes through unchanged as the sixth argument.
     */
    @Override
    public CommentsInteractorApi mapComment(FilterConfiguration filterConfiguration) {
        // The last argument marks which constructor parameters keep their default values.
        return new CommentsInteractor(this.workerFactory.getNamed(CommentsInteractor.class.getSimpleName()), commentsRepositoryProvider.getValue(), selectedContextRepositoryProvider.getValue(), selectedFilterRepositoryProvider.getValue(), categoriesRepositoryProvider.getValue(), filterConfiguration, this.enabled, onPageDataChangedObservable.getValue());
    }
}
