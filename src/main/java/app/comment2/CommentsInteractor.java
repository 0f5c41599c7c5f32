package app.comment2;

import app.contexts.ContextDomain;
import app.contexts.SelectedContextRepository;
import app.filter.CategoriesSource;
import app.filter.Category;
import app.filter.SelectedFilter;
import app.filter.SelectedFilterRepository;
import app.filter.SelectedFilterResponse;
import app.observer.ObserverRegistry;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import rights.Right;
import task.Deferred;
import task.Launcher;

/**
 * The comments of the selected context for one tab (filterConfiguration), newest first, with the
 * user's selected filter. The NEW tab's first page carries the unread summary (how many, since
 * when, how many drivers, with mark as read) and its last page ends with the "all comments" link
 * (endOfNewCommentsIndex). enabled is what the screen passes: false on the comments tab, true on a
 * driver's comments; the list does not depend on it.
 */
public final class CommentsInteractor implements CommentsInteractorApi {
    public final Launcher worker;
    public final CommentsInteractor2 commentsRepository;
    public final SelectedContextRepository selectedContextRepository;
    public final SelectedFilterRepository selectedFilterRepository;
    public final CategoriesSource categoriesRepository;
    public final FilterConfiguration filterConfiguration;
    public final boolean enabled;
    public final ObserverRegistry<Unit> onPageDataChangedObservable;
    /** The context, its rights and the categories the first page was read with; later pages use them too. */
    private volatile ContextDomain context;
    private volatile List<Category> categories;

    public CommentsInteractor(Launcher worker, CommentsInteractor2 commentsRepository, SelectedContextRepository selectedContextRepository,
            SelectedFilterRepository selectedFilterRepository, CategoriesSource categoriesRepository,
            FilterConfiguration filterConfiguration, boolean enabled, ObserverRegistry<Unit> onPageDataChangedObservable) {
        this.worker = worker;
        this.commentsRepository = commentsRepository;
        this.selectedContextRepository = selectedContextRepository;
        this.selectedFilterRepository = selectedFilterRepository;
        this.categoriesRepository = categoriesRepository;
        this.filterConfiguration = filterConfiguration;
        this.enabled = enabled;
        this.onPageDataChangedObservable = onPageDataChangedObservable;
    }

    @Override
    public ObserverRegistry<Unit> getRefreshSubject() {
        return onPageDataChangedObservable;
    }

    @Override
    public ObserverRegistry<SelectedFilter> getUpdatesSubject() {
        return selectedFilterRepository.getSelectedFilter();
    }

    @Override
    public Deferred<InteractorGetPageResponse> loadFirstPage() {
        return task(() -> {
            ContextDomain context = ((app.contexts.ContextResponse) Await.awaitWithDefaults(selectedContextRepository.getSelectedContext(), null, 1, null)).contextDomain;
            SelectedFilter selectedFilter = ((SelectedFilterResponse) Await.awaitWithDefaults(selectedFilterRepository.getResults(), null, 1, null)).selectedFilter;
            List<Category> categories = (List<Category>) Await.awaitWithDefaults(categoriesRepository.get(), null, 1, null);
            this.context = context;
            this.categories = categories;
            CommentsRequest request = new CommentsRequest(context.contextId, selectedFilter, filterConfiguration, CommentSortOrder.createdAt);
            return toPage((CommentGetResponse) Await.awaitWithDefaults(commentsRepository.fetchComments(request), null, 1, null), true);
        });
    }

    @Override
    public Deferred<InteractorGetPageResponse> loadPage(InteractorPagedGetRequest request) {
        return task(() -> toPage((CommentGetResponse) Await.awaitWithDefaults(commentsRepository.fetchPagedComments(new CommentPagedGetRequest(request.requestedPage)), null, 1, null), false));
    }

    /** Empties the comment caches; the lists hear it through the refresh subject and load again. */
    @Override
    public Deferred<Unit> reload() {
        return task(() -> {
            commentsRepository.refresh();
            return Unit.INSTANCE;
        });
    }

    @Override
    public Deferred<Unit> markAsRead() {
        return task(() -> {
            ContextDomain context = ((app.contexts.ContextResponse) Await.awaitWithDefaults(selectedContextRepository.getSelectedContext(), null, 1, null)).contextDomain;
            return (Unit) Await.awaitWithDefaults(commentsRepository.clearUnread(context.contextId), null, 1, null);
        });
    }

    private InteractorGetPageResponse toPage(CommentGetResponse response, boolean firstPage) {
        boolean newTab = FilterConfigurationKt.toDefaultTab(filterConfiguration) == CommentsFilterType.NEW;
        int unread = newTab && firstPage ? response.commentsMetaDomain.unreadCommentsCount : 0;
        int endOfNew = newTab && response.nextPage == null ? response.comments.size() : 0;
        List<Right> rights = context.rights;
        return CommentMapperKt.toInteractorResponse(response, context.contextId.value, unread, rights, categories,
                response.commentsMetaDomain, filterConfiguration.sensitiveFilter, endOfNew);
    }

    private <T> Deferred<T> task(Function0<T> body) {
        return worker.create(continuation -> body.invoke());
    }
}
