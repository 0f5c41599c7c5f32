/*
 * Feeds a paged list of conversation rows from the repository's loadPage and drives a three-state
 * view. DismissRequest shows the loading view at start and during reloads, LoadingState shows the
 * content, and ErrorState shows the error with a retry. A DataSource.Factory makes a new
 * PagingDataSource over this presenter each time the list is invalidated, and the repository's
 * invalidation observable sets that off. Pages are keyed by the cursor string wrapped in Page, and
 * the comment row is appended only on the final page.
 */
package app.conversation3;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.common.Page;
import app.conversation2.ConversationMessage;
import app.conversation4.ReplyItem;
import app.conversation5.ConversationRepository;
import app.dashboard.DashboardCommentItem;
import app.dialog.AppDependencies;
import app.dialog.CallbackRegistry;
import app.dialog.DialogState;
import app.dialog.DiffableItem;
import app.dialog.DismissRequest;
import app.dialog.ErrorState;
import app.dialog.IntArrayHolder;
import app.dialog.ItemDiffCallback;
import app.dialog.ListLoader;
import app.dialog.LoadingState;
import app.dialog.PagingDataSource;
import app.dialog.StateHolder;
import app.observer.ObserverKey;
import app.observer.ObserverRegistry;
import com.jalvevel.manager.R;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Pages the employee's own conversation on a comment: its messages, then the comment itself once
 * there are no more pages; pulling to refresh or a retry reloads it.
 */
public final class PersonalConversationPresenter implements ListLoader, CallbackRegistry {
    public final ConversationRepository interactor;
    public final AppDependencies serviceHelpers;
    /**
     * The state names map to views as they stand: LoadingState shows content_view, DismissRequest
     * shows loading_view, and the start state is DismissRequest.
     */
    public final StateHolder viewState = new StateHolder(MapsKt.mapOf(
            new Pair<>(LoadingState.INSTANCE, new IntArrayHolder(R.id.content_view)),
            new Pair<>(DismissRequest.instance, new IntArrayHolder(R.id.loading_view)),
            new Pair<>(ErrorState.INSTANCE, new IntArrayHolder(R.id.error_view))), DismissRequest.instance);
    public final DialogState statusHelper;
    public final ItemDiffCallback<DiffableItem> items = new ItemDiffCallback<>();
    /** Set when the input opens, so the list shows its newest message. */
    public final ObservableBoolean loadingFlag = new ObservableBoolean(false);
    public final ConversationViewModel paging;
    public final LiveData<PagedList<DiffableItem>> pagedList;
    public final ObserverKey jobs = new ObserverKey(null, 1);
    /**
     * The factory replaces this on each create, and the invalidation listener acts on whichever
     * source is current; it stays null until the first source is built.
     */
    public PagingDataSource dataSource;

    public PersonalConversationPresenter(PersonalConversationInteractorProvider interactorProvider, AppDependencies serviceHelpers) {
        this.interactor = interactorProvider.getInteractor();
        this.serviceHelpers = serviceHelpers;
        this.statusHelper = new DialogState(serviceHelpers.getStringResources());
        // Setting false then true makes observers see a change even when the flag was already
        // true.
        this.paging = new ConversationViewModel(interactor, () -> {
            loadingFlag.set(false);
            loadingFlag.set(true);
            return Unit.INSTANCE;
        });
        DataSource.Factory<Page, DiffableItem> factory = new DataSource.Factory<Page, DiffableItem>() {
            @Override
            public DataSource<Page, DiffableItem> create() {
                dataSource = new PagingDataSource(PersonalConversationPresenter.this);
                return dataSource;
            }
        };
        // Requests pages of 30 rows; the LiveData builds its first data source once it is
        // observed.
        this.pagedList = new LivePagedListBuilder<>(factory, new PagedList.Config.Builder().setPageSize(30).build()).build();
        // Invalidating the current data source makes the factory create a new one, which loads
        // again from the first page.
        ObserverRegistry.Defaults.add(interactor.getPageDataInvalidObservable(), jobs, false, false,
                serviceHelpers.getDialogs().asFlow(unit -> {
                    if (dataSource != null) {
                        dataSource.invalidate();
                    }
                    return Unit.INSTANCE;
                }), 4, null);
    }

    @Override
    public void observeItems(Function2<? super List<? extends DiffableItem>, ? super Page, Unit> onComplete) {
        // Shows the loading view before the first page; load then switches to content or error.
        viewState.setState(DismissRequest.instance);
        load(null, onComplete);
    }

    @Override
    public void fetchItems(Page page, Function2<? super List<? extends DiffableItem>, ? super Page, Unit> onComplete) {
        load(page, onComplete);
    }

    private void load(Page page, Function2<? super List<? extends DiffableItem>, ? super Page, Unit> onComplete) {
        // A null page asks for the first page; otherwise the page's cursor string is passed.
        interactor.loadPage(page == null ? null : page.value).onSuccess(response -> {
            List<DiffableItem> rows = new ArrayList<>();
            for (ConversationMessage message : response.messages) {
                rows.add(new ReplyItem(message, 0, serviceHelpers.getDpConverter(), serviceHelpers.getStringResources(), serviceHelpers.getFeatureFlags(), 2));
            }
            // The comment sits after every message, so it is added only on the last page (no next
            // cursor), and only when the response carries one.
            if (response.nextPageCursor == null && response.comment != null) {
                rows.add(new DashboardCommentItem(response.comment, false, true, serviceHelpers));
            }
            // A null key tells the pager there are no more pages; a cursor "c" becomes Page("c"),
            // which fetchItems later turns back into loadPage("c").
            onComplete.invoke(rows, response.nextPageCursor == null ? null : new Page(response.nextPageCursor));
            // The content view is shown after each successful page, later pages included.
            viewState.setState(LoadingState.INSTANCE);
            return Unit.INSTANCE;
        }).onError(error -> {
            statusHelper.showError(error);
            // Retry reloads the same page into the same callback, with the loading view shown
            // meanwhile; each new error replaces the previous retry.
            statusHelper.setOnRetry(() -> {
                viewState.setState(DismissRequest.instance);
                load(page, onComplete);
                return Unit.INSTANCE;
            });
            viewState.setState(ErrorState.INSTANCE);
            return Unit.INSTANCE;
        });
    }

    /** Pull to refresh: the interactor reloads the pages, then the spinner stops. */
    @Override
    public void register(WeakReference<Function0<Unit>> onRefreshed) {
        // The spinner stops on success and on error alike; if the callback's owner has been
        // collected, the weak reference is empty and nothing is called.
        interactor.refreshPages().onSuccess(unit -> {
            Function0<Unit> callback = onRefreshed.get();
            if (callback != null) {
                callback.invoke();
            }
            return Unit.INSTANCE;
        }).onError(error -> {
            statusHelper.showError(error);
            Function0<Unit> callback = onRefreshed.get();
            if (callback != null) {
                callback.invoke();
            }
            return Unit.INSTANCE;
        });
    }
}
