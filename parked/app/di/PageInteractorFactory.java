package app.di;

import app.contexts.PaginatedContextsRepository;
import app.filter.CategoriesSource;
import app.observer.ObserverRegistry;
import app.page.PageDataStore;
import app.page.PageInteractor;
import app.page.PageInteractorApi;
import app.page.PageRepository;
import app.page.PageState;
import app.pageproviders.PageInteractorProvider;
import app.pagerequest.PageRequest;
import core.Empty;
import core.Provider;
import domain.comment.CommentRepository;
import runtime.ParameterChecks;
import session.SessionSource;
import task.TaskFactory;

/**
 * Creates one PageInteractor per PageRequest. The request is the only per-call input; all
 * repositories are resolved again on each call.
 */
public final class PageInteractorFactory implements PageInteractorProvider {
    public final TaskFactory workerFactory;
    public final Provider<PageRepository> pageRepositoryProvider;
    public final Provider<CommentRepository> commentRepositoryProvider;
    public final Provider<CategoriesSource> categoriesRepositoryProvider;
    public final Provider<SessionSource> sessionProvider;
    public final Provider<PaginatedContextsRepository> contextsRepositoryProvider;
    public final Provider<PageDataStore> pageDataStoreProvider;
    public final Provider<ObserverRegistry<Empty>> onPageDataChangedObservable;

    /**
     * Only workerFactory, the categories provider and the observer provider are checked. The other
     * providers throw when create calls getValue on a null one.
     */
    public PageInteractorFactory(TaskFactory workerFactory, Provider<? extends PageRepository> pageRepository, Provider<? extends CommentRepository> commentRepository, Provider<? extends CategoriesSource> categoriesRepositoryWorkerDispatcher, Provider<? extends SessionSource> sessionRepository, Provider<? extends PaginatedContextsRepository> contextsRepository, Provider<? extends PageDataStore> pageDataStore, Provider<? extends ObserverRegistry<Empty>> onPageDataChangedObservable) {
        ParameterChecks.checkNotNull(workerFactory, "workerFactory");
        ParameterChecks.checkNotNull(categoriesRepositoryWorkerDispatcher, "categoriesRepositoryWorkerDispatcher");
        ParameterChecks.checkNotNull(onPageDataChangedObservable, "onPageDataChangedObservable");
        this.workerFactory = workerFactory;
        this.pageRepositoryProvider = (Provider<PageRepository>) pageRepository;
        this.commentRepositoryProvider = (Provider<CommentRepository>) commentRepository;
        this.categoriesRepositoryProvider = (Provider<CategoriesSource>) categoriesRepositoryWorkerDispatcher;
        this.sessionProvider = (Provider<SessionSource>) sessionRepository;
        this.contextsRepositoryProvider = (Provider<PaginatedContextsRepository>) contextsRepository;
        this.pageDataStoreProvider = (Provider<PageDataStore>) pageDataStore;
        this.onPageDataChangedObservable = (Provider<ObserverRegistry<Empty>>) onPageDataChangedObservable;
    }

    /**
     * Each interactor gets its own newly built PageState, so no state object is passed from one
     * request to the next here.
     */
    @Override
    public PageInteractorApi create(PageRequest pageRequest) {
        // The last argument of PageState marks which constructor parameters keep their default values.
        return new PageInteractor(workerFactory.getNamed(PageInteractor.class.getSimpleName()), pageRequest, commentRepositoryProvider.getValue(), categoriesRepositoryProvider.getValue(), pageRepositoryProvider.getValue(), sessionProvider.getValue(), contextsRepositoryProvider.getValue(), pageDataStoreProvider.getValue(), new PageState(null, 1), onPageDataChangedObservable.getValue());
    }
}
