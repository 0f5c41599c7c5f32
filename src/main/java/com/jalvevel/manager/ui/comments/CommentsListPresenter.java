/*
 * Feeds one filtered tab of comments into a paged list and tracks which of its views (content,
 * loading, empty, error) is shown. The constructor picks labels from the filter's default tab,
 * gets the comments interactor, subscribes to its refresh and update subjects, and builds a
 * LiveData PagedList whose data sources call back into loadInitial and loadAfter. mapComments
 * turns page results into list items, and a failure shows an error with a retry action.
 * setSelectedItem changes the optional header that leads the first page and invalidates the
 * current data source through onDataChanged, so the list reloads.
 */
package com.jalvevel.manager.ui.comments;

import androidx.lifecycle.LiveData;

import com.jalvevel.manager.R;
import com.jalvevel.manager.ui.comment.CommentViewModel;


import androidx.arch.core.executor.ArchTaskExecutor;


import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;


import app.acknowledge.CommentInteractorProvider;

import app.dialog.AppDependencies;
import app.dialog.ContentState;
import app.dialog.DiffableItem;
import app.dialog.EmptyState;
import app.dialog.DialogState;
import app.dialog.ErrorState;
import app.dialog.IntArrayHolder;
import app.dialog.ItemDiffCallback;
import app.dialog.LoadingState;
import presentation.PagedItemsSource;
import app.dialog.PagingDataSource;
import presentation.Refreshable;
import app.dialog.StateHolder;
import app.dialog.StringResolver;

import app.comments2.AllCommentsSummaryItem;
import app.comments2.CommentMapper;
import app.comments2.FilterRetryLambda;
import app.comments2.ReloadLambda;
import app.comments2.RetryLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.comment2.Comment;
import app.comment2.CommentsFilterType;
import app.comment2.CommentsInteractorApi;
import app.comment2.UnreadCountSummary;
import app.comment2.FilterConfiguration;
import app.comment2.FilterConfigurationKt;
import app.comment2.InteractorGetPageResponse;
import app.comment2.InteractorPagedGetRequest;

import app.observer.ObserverKey;
import app.observer.ObserverRegistry;

import app.analytics.selection.CommentEvent;

import task.TranslatedException;

import app.common.Page;

public final class CommentsListPresenter implements PagedItemsSource, Refreshable {
    /**
     * Optional header placed before the first page's items. Change it only through
     * setSelectedItem, so that the list reloads when it changes.
     */
    public DiffableItem selectedItem;
    public final FilterConfiguration filterConfiguration;
    public final ObserverRegistry<CommentsFilterType> filterSubject;
    public final AppDependencies appServiceHelpers;
    public final CommentInteractorProvider commentInteractorProvider;
    /**
     * Starts as the no-op EmptyAction, so setSelectedItem has no visible effect before the pager
     * creates its first data source. After that it is replaced for each new source.
     */
    public Function0<Unit> onDataChanged;
    public final StateHolder viewState;
    public final DialogState errorHelper;
    public final String segmentsLabel;
    public final String toolbarTitle;
    public final boolean isNewFilter;
    public final CommentsInteractorApi commentsInteractor;
    /**
     * The subscriptions made in the constructor are registered under this key.
     */
    public final ObserverKey disposables = new ObserverKey(null, 1);
    /**
     * Not final. RefreshCommentsAction reads it and skips posting when it is null.
     */
    public ObserverRegistry<Unit> refreshTrigger;
    public final LiveData<PagedList<DiffableItem>> pagedList;
    public final ItemDiffCallback<DiffableItem> pagedListHolder;

    public CommentsListPresenter(FilterConfiguration filterConfiguration, ObserverRegistry<CommentsFilterType> filterSubject, AppDependencies appServiceHelpers, CommentMapper commentsInteractorProvider, CommentInteractorProvider commentInteractorProvider) {
        Intrinsics.checkNotNullParameter(filterConfiguration, "filterConfiguration");
        Intrinsics.checkNotNullParameter(appServiceHelpers, "appServiceHelpers");
        Intrinsics.checkNotNullParameter(commentsInteractorProvider, "commentsInteractorProvider");
        Intrinsics.checkNotNullParameter(commentInteractorProvider, "commentInteractorProvider");
        this.filterConfiguration = filterConfiguration;
        this.filterSubject = filterSubject;
        this.appServiceHelpers = appServiceHelpers;
        this.commentInteractorProvider = commentInteractorProvider;
        this.onDataChanged = EmptyAction.INSTANCE;

        LoadingState loadingState = LoadingState.INSTANCE;
        // Each state maps to the view id shown for it. The holder starts in LoadingState until the
        // first page arrives.
        Map viewStates = MapsKt.mapOf(
                new Pair<>(ContentState.INSTANCE, new IntArrayHolder(R.id.content_view_comments_list)),
                new Pair<>(loadingState, new IntArrayHolder(R.id.loading_view_comments_list)),
                new Pair<>(EmptyState.INSTANCE, new IntArrayHolder(R.id.empty_view_comments_list)),
                new Pair<>(ErrorState.INSTANCE, new IntArrayHolder(R.id.error_view_comments_list)));
        this.viewState = new StateHolder(viewStates, loadingState);

        StringResolver stringResolver = this.appServiceHelpers.getStringResources();
        this.errorHelper = new DialogState(stringResolver);
        StringResolver stringResolver1 = this.appServiceHelpers.getStringResources();

        int segmentsCaption;
        // The filter's default tab selects the caption. For example, a NEW configuration yields
        // comments_segments_new here, toolbar_title_new_comments below, and isNewFilter true.
        switch(FilterConfigurationKt.toDefaultTab(filterConfiguration)) {
            case ALL:
                segmentsCaption = R.string.comments_segments_all;
                break;
            case NEW:
                segmentsCaption = R.string.comments_segments_new;
                break;
            case SENSITIVE:
                segmentsCaption = R.string.comments_segments_sensitive;
                break;
            default:
                // Reached for any tab value other than the three handled here.
                throw new NoWhenBranchMatchedException();
        }

        this.segmentsLabel = stringResolver1.getString(segmentsCaption);

        StringResolver stringResolver2 = this.appServiceHelpers.getStringResources();

        int toolbarTitle;

        switch(FilterConfigurationKt.toDefaultTab(filterConfiguration)) {
            case ALL:
                toolbarTitle = R.string.toolbar_title_comments;
                break;
            case NEW:
                toolbarTitle = R.string.toolbar_title_new_comments;
                break;
            case SENSITIVE:
                toolbarTitle = R.string.toolbar_title_sensitive_comments;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        this.toolbarTitle = stringResolver2.getString(toolbarTitle);

        boolean isNew = false;
        if(FilterConfigurationKt.toDefaultTab(filterConfiguration) == CommentsFilterType.NEW) {
          isNew = true;
        }
        this.isNewFilter = isNew;

        // The mapper turns the filter configuration into the interactor that every page load,
        // reload and subscription below goes through.
        this.commentsInteractor = commentsInteractorProvider.mapComment(filterConfiguration);

        ObserverKey disposables = this.disposables;
        CommentsInteractorApi commentsInteractor = this.commentsInteractor;

        // Kept in a field so RefreshCommentsAction can post to the same subject after a first-page
        // error.
        this.refreshTrigger = commentsInteractor.getRefreshSubject();

        // Both subscriptions wrap their handler through the dialogs helper's asFlow and are
        // registered under disposables.
        ObserverRegistry.Defaults.add(this.refreshTrigger,
                disposables,   false, false, this.appServiceHelpers.getDialogs().asFlow(new RetryLambda(this)),4, null);

        ObserverRegistry.Defaults.add(commentsInteractor.getUpdatesSubject(),
                disposables, false, false, this.appServiceHelpers.getDialogs().asFlow(new FilterRetryLambda(this)),4, null);

        // Every new data source can be invalidated through onDataChanged
        DataSource.Factory dataSourceFactory = new DataSource.Factory<Page, DiffableItem>() {
            @Override
            public DataSource<Page, DiffableItem> create() {
                PagingDataSource dataSource = new PagingDataSource(CommentsListPresenter.this);
                // Overwriting onDataChanged here means later calls reach only the most recently
                // created source.
                CommentsListPresenter.this.onDataChanged = new ReloadLambda(dataSource);
                return dataSource;
            }
        };

        // Pages hold 20 items and prefetch 20 ahead, and the first load requests 60. Placeholders
        // are enabled.
        PagedList.Config pagedListConfig = new PagedList.Config.Builder().setPageSize(20).setPrefetchDistance(20)
                .setEnablePlaceholders(true).setInitialLoadSizeHint(60).build();
        // Pages are fetched on ArchTaskExecutor's IO executor, and results are handed to the list
        // on its main thread executor.
        this.pagedList = new LivePagedListBuilder<>(dataSourceFactory, pagedListConfig).setFetchExecutor(ArchTaskExecutor.getIOThreadExecutor()).build();

        this.pagedListHolder = new ItemDiffCallback<>();
    }

    /**
     * Wraps each comment in a CommentViewModel. When endOfNewIndex > 0, it also inserts an
     * AllCommentsSummaryItem at that position. The index counts items within this page, so it must
     * not exceed the comment count. For example, 5 comments with endOfNewIndex 3 give c0, c1, c2,
     * summary, c3, c4. Zero or a negative value adds no separator.
     */
    public static final List mapComments(CommentsListPresenter presenter, InteractorGetPageResponse interactorGetPageResponse, int endOfNewIndex) {
        Iterable comments = interactorGetPageResponse.comments;
        // Presizes the list from the comment count, or 10 if the size is not known.
        ArrayList itemsToReturn = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(comments, 10));
        for (Comment comment : (Iterable<Comment>) comments) {
            itemsToReturn.add(new CommentViewModel(presenter.commentInteractorProvider, comment, presenter.appServiceHelpers));
        }

        // Copied to a mutable list so the separator can be inserted. An index larger than the
        // comment count makes add throw IndexOutOfBoundsException.
        List itemsToAdd = CollectionsKt.toMutableList(itemsToReturn);
      if(endOfNewIndex > 0) {
        itemsToAdd.add(endOfNewIndex, new AllCommentsSummaryItem(presenter.filterSubject));
      }
        return itemsToAdd;
    }

    @Override
    public void loadInitial(Function2<? super List<? extends DiffableItem>, ? super Page, Unit> callback) {
        this.viewState.setState(LoadingState.INSTANCE);

        // On the error path, the retry posts to refreshTrigger instead of calling loadInitial
        // directly, and the view switches to ErrorState.
        final class FirstPageErrorHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object p1) {
                Intrinsics.checkNotNullParameter((TranslatedException) p1, "it");

                CommentsListPresenter presenter = CommentsListPresenter.this;
                presenter.errorHelper.setOnRetry(new RefreshCommentsAction(presenter));
                presenter.errorHelper.showError((TranslatedException) p1);

                CommentsListPresenter.this.viewState.setState(ErrorState.INSTANCE);

                return Unit.INSTANCE;
            }

            public FirstPageErrorHandler() {
                super(1);
            }
        }

        final class FirstPageHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object p1) {
                InteractorGetPageResponse it = (InteractorGetPageResponse)p1;
                Intrinsics.checkNotNullParameter(it, "it");

                CommentsListPresenter presenter = CommentsListPresenter.this;
                UnreadCountSummary summary = it.unreadCountSummary;
                List itemsWithSelected = null;
                List unreadItem;
                if (summary == null) {
                    unreadItem = null;
                } else {
                    // An unread-count summary becomes a single CommentsSummaryItem placed before
                    // the comments.
                    unreadItem = CollectionsKt.listOf(new CommentsSummaryItem[]{new CommentsSummaryItem(summary, presenter.commentsInteractor, presenter.appServiceHelpers.getStringResources())});
                }

                // The order is summary, then the mapped comments. For example, a summary, three
                // comments and endOfNewCommentsIndex 2 give summary, c0, c1, separator, c2.
                List itemsToAdd = CollectionsKt.plus(unreadItem == null ? EmptyList.INSTANCE : unreadItem, CommentsListPresenter.mapComments(CommentsListPresenter.this, it, it.endOfNewCommentsIndex));

                List<Comment> comments = it.comments;
                DiffableItem selected = CommentsListPresenter.this.selectedItem;
                // The selected item leads the list only when there are comments
                if (selected != null && !comments.isEmpty()) {
                    // The header goes before the summary too, giving selected, summary, c0 and so
                    // on.
                    itemsWithSelected = CollectionsKt.plus(CollectionsKt.listOf(selected), itemsToAdd);
                }
                if (itemsWithSelected != null) {
                    itemsToAdd = itemsWithSelected;
                }

                ((Function2) callback).invoke(itemsToAdd, it.nextPage);

                // Set after the callback has received the items. The list counts as empty only
                // when nothing at all was produced, so with no comments but an unread summary it
                // still shows ContentState.
                CommentsListPresenter.this.viewState.setState(itemsToAdd.isEmpty() ? EmptyState.INSTANCE : ContentState.INSTANCE);
                return Unit.INSTANCE;
            }

            public FirstPageHandler() {
                super(1);
            }
        }

        this.commentsInteractor.loadFirstPage().onSuccess(new FirstPageHandler()).onError(new FirstPageErrorHandler());
    }

    @Override
    public void loadAfter(Page page, Function2<? super List<? extends DiffableItem>, ? super Page, Unit> onComplete) {
        Intrinsics.checkNotNullParameter(page, "page");
        Intrinsics.checkNotNullParameter(onComplete, "onComplete");

        final class PageErrorHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object p1) {
                Intrinsics.checkNotNullParameter((TranslatedException) p1, "it");

                CommentsListPresenter presenter = CommentsListPresenter.this;
                // The retry keeps page and onComplete, so the failed page is requested again and
                // its result reaches the original callback.
                presenter.errorHelper.setOnRetry(new RetryPageAction(presenter, page, onComplete));
                presenter.errorHelper.showError((TranslatedException) p1);

                CommentsListPresenter.this.viewState.setState(ErrorState.INSTANCE);
                return Unit.INSTANCE;
            }

            public PageErrorHandler() {
                super(1);
            }
        }

        this.commentsInteractor.loadPage(new InteractorPagedGetRequest(page)).onSuccess(new PageLoadCallback(onComplete, this)).onError(new PageErrorHandler());
    }

    /**
     * Stores the new header and invokes onDataChanged, except when nothing changes: both values
     * null, or both non-null and isSameItem says they match. Going from an item to null, or from
     * null to an item, does trigger a reload.
     */
    public final void setSelectedItem(DiffableItem diffableItem) {
        DiffableItem selected = this.selectedItem;
        if (selected == null && diffableItem == null) {
            return;
        }

        if (selected != null && diffableItem != null && selected.isSameItem(diffableItem)) {
            return;
        }

        this.selectedItem = diffableItem;
        this.onDataChanged.invoke();
    }

    @Override
    public void refresh(WeakReference<Function0<Unit>> reference) {
        this.viewState.setState(LoadingState.INSTANCE);

        this.commentsInteractor.reload().onSuccess(new WeakCallbackInvoker(reference));
    }

    /**
     * Sends one analytics event naming the default tab of this list's filter: all, new or
     * sensitive.
     */
    public final void trackFilterSelected() {
        switch(FilterConfigurationKt.toDefaultTab(filterConfiguration)) {
            case ALL:
                this.appServiceHelpers.getAnalytics().track(CommentEvent.SelectAllCommentsEvent.INSTANCE);
                break;
            case NEW:
                this.appServiceHelpers.getAnalytics().track(CommentEvent.SelectNewCommentsEvent.INSTANCE);
                break;
            case SENSITIVE:
                this.appServiceHelpers.getAnalytics().track(CommentEvent.SelectSensitiveCommentsEvent.INSTANCE);
            default:
                return;
        }
    }
}
