/*
 * Maps a ContextId to a new ConversationInteractorImpl. Each one combines the ID with a launcher
 * named after that class, the comment, categories, conversation, session, paginated-contexts and
 * mentionable repositories, a fresh MentionTracker and the page-data-changed observer registry.
 * The six repositories and the registry sit behind Lazy and are resolved only inside map. Two
 * calls with the same ContextId yield two separate interactors that get the same Lazy-resolved
 * repositories but different MentionTracker instances.
 */
package app.di;

import app.contexts.PaginatedContextsRepository;
import app.filter.CategoriesSource;
import app.observer.ObserverRegistry;
import app.conversation2.MentionableRepository;
import app.conversation2.ConversationInteractorImpl;
import app.conversation2.ConversationInteractor;
import app.conversation2.ConversationRepository;
import app.conversation2.MentionTracker;
import app.conversation4.EntityMapper;
import app.common.ContextId;
import kotlin.Unit;
import kotlin.Lazy;
import domain.comment.CommentRepository;
import kotlin.jvm.internal.Intrinsics;
import session.SessionSource;
import task.TaskFactory;

public final class PageInteractorFactory implements EntityMapper {
    public final TaskFactory workerFactory;
    /**
     * Holds the ConversationRepository lazy, passed after the comment and categories repositories.
     */
    public final Lazy<ConversationRepository> pageRepositoryProvider;
    public final Lazy<CommentRepository> commentRepositoryProvider;
    public final Lazy<CategoriesSource> categoriesRepositoryProvider;
    public final Lazy<SessionSource> sessionProvider;
    public final Lazy<PaginatedContextsRepository> contextsRepositoryProvider;
    /**
     * Holds the MentionableRepository lazy, passed just before the MentionTracker.
     */
    public final Lazy<MentionableRepository> pageDataStoreProvider;
    public final Lazy<ObserverRegistry<Unit>> onPageDataChangedObservable;

    /**
     * Only the factory, the categories holder and the registry holder are null-checked; the rest
     * are stored as given. The casts only widen the element type view, since values are read only
     * through getValue.
     */
    public PageInteractorFactory(TaskFactory workerFactory, Lazy<? extends ConversationRepository> pageRepository, Lazy<? extends CommentRepository> commentRepository, Lazy<? extends CategoriesSource> categoriesRepositoryWorkerDispatcher, Lazy<? extends SessionSource> sessionRepository, Lazy<? extends PaginatedContextsRepository> contextsRepository, Lazy<? extends MentionableRepository> pageDataStore, Lazy<? extends ObserverRegistry<Unit>> onPageDataChangedObservable) {
        Intrinsics.checkNotNull(workerFactory, "workerFactory");
        Intrinsics.checkNotNull(categoriesRepositoryWorkerDispatcher, "categoriesRepositoryWorkerDispatcher");
        Intrinsics.checkNotNull(onPageDataChangedObservable, "onPageDataChangedObservable");
        this.workerFactory = workerFactory;
        this.pageRepositoryProvider = (Lazy<ConversationRepository>) pageRepository;
        this.commentRepositoryProvider = (Lazy<CommentRepository>) commentRepository;
        this.categoriesRepositoryProvider = (Lazy<CategoriesSource>) categoriesRepositoryWorkerDispatcher;
        this.sessionProvider = (Lazy<SessionSource>) sessionRepository;
        this.contextsRepositoryProvider = (Lazy<PaginatedContextsRepository>) contextsRepository;
        this.pageDataStoreProvider = (Lazy<MentionableRepository>) pageDataStore;
        this.onPageDataChangedObservable = (Lazy<ObserverRegistry<Unit>>) onPageDataChangedObservable;
    }

    /**
     * The ContextId passes through unchanged as the second argument. The interactor takes the
     * comment repository before the conversation repository, the reverse of this class's
     * constructor.
     */
    @Override
    public ConversationInteractor map(ContextId pageRequest) {
        // The last argument of PageState marks which constructor parameters keep their default values.
        return new ConversationInteractorImpl(workerFactory.getNamed(ConversationInteractorImpl.class.getSimpleName()), pageRequest, commentRepositoryProvider.getValue(), categoriesRepositoryProvider.getValue(), pageRepositoryProvider.getValue(), sessionProvider.getValue(), contextsRepositoryProvider.getValue(), pageDataStoreProvider.getValue(), new MentionTracker(), onPageDataChangedObservable.getValue());
    }
}
