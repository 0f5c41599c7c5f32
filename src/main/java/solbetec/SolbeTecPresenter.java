/*
 * Presenter behind the personal comments list. A LivePagedListBuilder pulls pages through a
 * PagingDataSource built from this presenter. Its observeItems and fetchItems both go through
 * fetchPage, which asks the interactor for a page by cursor and routes the result to ResultHandler
 * or LoadResultHandler. A StateHolder maps each state object to one view id and starts on the
 * loading view. retryAction begins as a no-op and is replaced for each newly created source, and
 * RetryHandler runs it whenever the interactor's page-data-invalid registry emits.
 */
package solbetec;

import androidx.lifecycle.LiveData;

import app.dialog.AppDependencies;
import app.dialog.CallbackRegistry;
import app.dialog.DialogState;
import app.dialog.DiffableItem;
import app.dialog.DismissRequest;
import app.dialog.EmptyState;
import app.dialog.ErrorState;
import app.dialog.ItemDiffCallback;
import app.dialog.ListLoader;
import app.dialog.LoadingState;
import app.dialog.PagingDataSource;
import app.dialog.ScrollFadeController;
import app.dialog.StateHolder;
import app.dialog.IntArrayHolder;
import app.dialog.ActionEvent;

import app.observer.ObserverKey;
import app.observer.ObserverRegistry;

import com.jalvevel.manager.R;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.MapsKt;

import java.lang.ref.WeakReference;
import java.util.List;

import androidx.paging.DataSource;
import androidx.paging.PagedList;
import androidx.paging.LivePagedListBuilder;

import personal.comments.SolbeTecInteractor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.common.Page;

/**
 * Loads personal comments page by page and keeps track of the view state.
 */
public final class SolbeTecPresenter implements ListLoader, CallbackRegistry {
    public final SolbeTecInteractor interactor;
    public final ScrollFadeController requests;
    public final StateHolder stateMachine;
    public final DialogState dataSource;
    public final LiveData<PagedList<DiffableItem>> pagedList;
    public final ItemDiffCallback<DiffableItem> pageSource;
    public final ObserverKey jobs;
    public final AppDependencies serviceHelpers;

    /**
     * Mutable because each data source created by the factory replaces it; until the first create
     * it is EmptyAction.
     */
    public Function0<Unit> retryAction;
    /**
     * Holds the interactor's page-data-invalid registry; PageLoadAction posts to it to retry a
     * failed first load.
     */
    public ObserverRegistry<Unit> retryJob;

    public SolbeTecPresenter(SolbeTecInteractorProvider solbeTecInteractorProvider, AppDependencies appServiceHelpers) {
        Intrinsics.checkNotNullParameter(solbeTecInteractorProvider, "solbeTecInteractorProvider");
        Intrinsics.checkNotNullParameter(appServiceHelpers, "appServiceHelpers");
        this.serviceHelpers = appServiceHelpers;
        // Set before RetryHandler is registered at the end of the constructor, so an early
        // emission runs a no-op instead of invoking null.
        retryAction = EmptyAction.INSTANCE;
        interactor = solbeTecInteractorProvider.getInteractor();
        requests = new ScrollFadeController();
        DismissRequest initialState;
        // LoadingState shows content_view, DismissRequest shows loading_view, ErrorState shows
        // error_view and EmptyState shows empty_view. The machine starts in DismissRequest, that
        // is, on the loading view.
        stateMachine = new StateHolder(MapsKt.mapOf(new Pair<ActionEvent, IntArrayHolder>(LoadingState.INSTANCE, new IntArrayHolder(R.id.content_view)), new Pair<ActionEvent, IntArrayHolder>(initialState = DismissRequest.instance, new IntArrayHolder(R.id.loading_view)), new Pair<ActionEvent, IntArrayHolder>(ErrorState.INSTANCE, new IntArrayHolder(R.id.error_view)), new Pair<ActionEvent, IntArrayHolder>(EmptyState.INSTANCE, new IntArrayHolder(R.id.empty_view))), initialState);
        // Holds the retry that LoadResultHandler installs after a failed fetch.
        dataSource = new DialogState(appServiceHelpers.getStringResources());
        DataSource.Factory<Page, DiffableItem> factory = new DataSource.Factory<Page, DiffableItem>() {
            @Override
            public DataSource<Page, DiffableItem> create() {
                PagingDataSource pagingSource = new PagingDataSource(SolbeTecPresenter.this);
                // Each new source overwrites retryAction, so a retry always invalidates the latest
                // source, not one that paging has already replaced.
                SolbeTecPresenter.this.retryAction = new InvalidateAction(pagingSource);
                return pagingSource;
            }
        };
        jobs = new ObserverKey(null, 1);
        // Pages of 30 items with a 30-item prefetch distance and an initial load hint of 90, three
        // pages' worth, with placeholders on and no practical size limit. fetchPage passes only
        // the cursor to the interactor, not these sizes.
        PagedList.Config config = new PagedList.Config.Builder().setPageSize(30).setPrefetchDistance(30).setEnablePlaceholders(true).setInitialLoadSizeHint(90).setMaxSize(Integer.MAX_VALUE).build();
        // Pages are fetched on the IO executor and delivered on the main thread.
        pagedList = new LivePagedListBuilder<>(factory, config).build();
        pageSource = new ItemDiffCallback<>();
        ObserverRegistry<Unit> it = interactor.getPageDataInvalidObservable();
        // Registers RetryHandler on the registry, wrapped by the dialogs helper, and keeps the
        // registry in retryJob for PageLoadAction.
        ObserverRegistry.Defaults.add(retryJob = it, jobs, false, false, appServiceHelpers.getDialogs().asFlow(new RetryHandler(this)), 4, null);
    }

    @Override
    public void observeItems(
        Function2<? super List<? extends DiffableItem>, ? super Page, Unit> onComplete
    ) {
        // Resets the view to the loading view before the first page, which also lets ResultHandler
        // flag that page's first item.
        stateMachine.setState(DismissRequest.instance);
        fetchPage(null, onComplete);
    }

    @Override
    public void fetchItems(
        Page page,
        Function2<? super List<? extends DiffableItem>, ? super Page, Unit> onComplete
    ) {
        // Unlike fetchPage, this entry point rejects a null page, since null there means the first
        // page.
        Intrinsics.checkNotNullParameter(page, "page");
        fetchPage(page, onComplete);
    }

    public final void fetchPage(Page page, Function2<? super List<? extends DiffableItem>, ? super Page, Unit> onComplete) {
        // A null page sends a null cursor, requesting the first page. The error handler keeps the
        // same page so a retry can repeat this exact request.
        interactor.loadPage(page == null ? null : page.value).onSuccess(new ResultHandler(onComplete, this)).onError(new LoadResultHandler(this, page, onComplete));
    }

    @Override
    public void register(WeakReference<Function0<Unit>> reference) {
        // The callback is held only weakly here, so once it has been collected a successful
        // refresh does nothing.
        interactor.refreshPages().onSuccess(new RetryCallback(reference));
    }

    /**
     * No-op placeholder that retryAction holds until the first data source exists.
     */
    public static final class EmptyAction extends Lambda implements Function0 {
        public static final EmptyAction INSTANCE = new EmptyAction();

        @Override
        public Object invoke() {
            return Unit.INSTANCE;
        }

        public EmptyAction() {
            super(0);
        }
    }

    public static final class RetryCallback extends Lambda implements Function1 {
        public final WeakReference<Function0<Unit>> reference;

        @Override
        public Object invoke(Object o) {
            Intrinsics.checkNotNullParameter((Unit) o, "it");
            Function0 callback = this.reference.get();
            if (callback != null) {
                callback.invoke();
            }
            return Unit.INSTANCE;
        }

        public RetryCallback(WeakReference<Function0<Unit>> reference) {
            super(1);
            this.reference = reference;
        }
    }
}
