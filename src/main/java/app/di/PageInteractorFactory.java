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
import kotlin.Unit;
import kotlin.Lazy;
import domain.comment.CommentRepository;
import kotlin.jvm.internal.Intrinsics;
import session.SessionSource;
import task.TaskFactory;

/**
 * Creates one PageInteractor per PageRequest. The request is the only per-call input; all
 * repositories are resolved again on each call.
 */
public final class PageInteractorFactory implements PageInteractorProvider {
    public final TaskFactory workerFactory;
    public final Lazy<PageRepository> pageRepositoryProvider;
    public final Lazy<CommentRepository> commentRepositoryProvider;
    public final Lazy<CategoriesSource> categoriesRepositoryProvider;
    public final Lazy<SessionSource> sessionProvider;
    public final Lazy<PaginatedContextsRepository> contextsRepositoryProvider;
    public final Lazy<PageDataStore> pageDataStoreProvider;
    public final Lazy<ObserverRegistry<Unit>> onPageDataChangedObservable;

    /**
     * Only workerFactory, the categories provider and the observer provider are checked. The other
     * providers throw when create calls getValue on a null one.
     */
    public PageInteractorFactory(TaskFactory workerFactory, Lazy<? extends PageRepository> pageRepository, Lazy<? extends CommentRepository> commentRepository, Lazy<? extends CategoriesSource> categoriesRepositoryWorkerDispatcher, Lazy<? extends SessionSource> sessionRepository, Lazy<? extends PaginatedContextsRepository> contextsRepository, Lazy<? extends PageDataStore> pageDataStore, Lazy<? extends ObserverRegistry<Unit>> onPageDataChangedObservable) {
        Intrinsics.checkNotNull(workerFactory, "workerFactory");
        Intrinsics.checkNotNull(categoriesRepositoryWorkerDispatcher, "categoriesRepositoryWorkerDispatcher");
        Intrinsics.checkNotNull(onPageDataChangedObservable, "onPageDataChangedObservable");
        this.workerFactory = workerFactory;
        this.pageRepositoryProvider = (Lazy<PageRepository>) pageRepository;
        this.commentRepositoryProvider = (Lazy<CommentRepository>) commentRepository;
        this.categoriesRepositoryProvider = (Lazy<CategoriesSource>) categoriesRepositoryWorkerDispatcher;
        this.sessionProvider = (Lazy<SessionSource>) sessionRepository;
        this.contextsRepositoryProvider = (Lazy<PaginatedContextsRepository>) contextsRepository;
        this.pageDataStoreProvider = (Lazy<PageDataStore>) pageDataStore;
        this.onPageDataChangedObservable = (Lazy<ObserverRegistry<Unit>>) onPageDataChangedObservable;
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
