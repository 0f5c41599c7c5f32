/*
 * Drives a paged conversation thread. It checks the allowed use cases, loads pages through a
 * Paging LiveData and switches between the loading, content and error views. observeItems starts
 * the flow: it fetches permissions, applies them to the input model and then loads the first page.
 * fetchItems serves each later page by mapping messages to ReplyItem rows and appending the
 * original comment on the last page. viewSwitcher and pullToRefresh are shared by every callback,
 * and each error path installs its own retry action before showing the error view.
 */
package com.jalvevel.manager.ui.conversation;

import androidx.lifecycle.LiveData;

import app.acknowledge.CommentInteractorProvider;
import app.comment2.Comment;
import app.conversation2.ConversationInteractor;
import app.conversation2.ConversationMessage;
import app.conversation2.InteractorGetPageResponse;
import app.conversation2.MessageKind;
import app.conversation2.ReplyUseCases;
import app.conversation4.EntityMapper;
import app.conversation4.FirstPageLoadedHandler;
import app.conversation4.InitialLoadCompleteInvoker;
import app.conversation4.InitialLoadInvoker;
import app.conversation4.ObservableSubscriber;
import app.conversation4.OnErrorRetryHandler;
import app.conversation4.ReplyItem;
import app.dialog.AppDependencies;
import app.dialog.Availability;
import app.dialog.BackPressCallback;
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

import androidx.paging.PagedList;
import androidx.paging.LivePagedListBuilder;

import com.jalvevel.manager.R;
import com.jalvevel.manager.ui.comment.CommentViewModel;

import kotlin.Unit;

import kotlin.collections.MapsKt;

import app.common.ContextId;
import app.common.Page;

import task.TranslatedException;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class ConversationPresenter implements ListLoader, Availability {
    /**
     * Holds the reply context id, which is passed to loadFirstPage.
     */
    public final ContextId parentId;
    public final AppDependencies serviceHelpers;
    public final CommentInteractorProvider commentInteractor;
    public final StateHolder viewSwitcher;
    public final DialogState pullToRefresh;
    public final ConversationInteractor conversationInteractor;
    public final ConversationInputViewModel inputPresenter;
    public final ObserverKey disposables;
    public final ItemDiffCallback<DiffableItem> pagingRequests;
    /**
     * Stores the callback given to observeItems.
     */
    public Function2<? super List<? extends DiffableItem>, ? super Page, Unit> pagesCallback;
    public final LiveData<PagedList<DiffableItem>> _pagedList;
    /**
     * Must be non-null by the time a page with no next page arrives, or fetchItems throws
     * UninitializedPropertyAccessException.
     */
    public Comment commentDetail;
    public WeakReference<BackPressCallback> viewRef;

    public ConversationPresenter(ContextId discussionContextId, ContextId replyContextId, MessageKind inputType, EntityMapper conversationInteractorProvider, AppDependencies appServiceHelpers,
            CommentInteractorProvider commentInteractorProvider){
        Intrinsics.checkNotNullParameter(conversationInteractorProvider, "conversationInteractorProvider");
        Intrinsics.checkNotNullParameter(appServiceHelpers, "appServiceHelpers");
        Intrinsics.checkNotNullParameter(commentInteractorProvider, "commentInteractorProvider");
        parentId = replyContextId;
        serviceHelpers = appServiceHelpers;
        commentInteractor = commentInteractorProvider;
        // LoadingState shows the content list, DismissRequest shows the loading view and
        // ErrorState shows the error view. The switcher starts at DismissRequest, so the loading
        // view shows first.
        viewSwitcher = new StateHolder(MapsKt.mapOf(new kotlin.Pair<>(LoadingState.INSTANCE, new IntArrayHolder(R.id.content_view_conversation_list)),
                new kotlin.Pair<>(DismissRequest.instance, new IntArrayHolder(R.id.loading_view_conversation_list)), new kotlin.Pair<>(ErrorState.INSTANCE, new IntArrayHolder(R.id.error_view_conversation_list))),
                DismissRequest.instance);
        pullToRefresh = new DialogState(appServiceHelpers.getStringResources());
        // The retry control stays hidden until an error path installs a retry action.
        pullToRefresh.isRetryVisible.set(false);
        // One interactor per discussion context, shared with inputPresenter and used for every
        // page load.
        conversationInteractor = conversationInteractorProvider.map(discussionContextId);
        disposables = new ObserverKey(null, 1);
        // Each create() builds a fresh PagingDataSource and subscribes it to the interactor's
        // invalid-page signal. When that signal fires, the source invalidates itself, and the
        // LiveData calls create() again to rebuild the list.
        androidx.paging.DataSource.Factory<Page, DiffableItem> dataSourceFactory = new androidx.paging.DataSource.Factory<Page, DiffableItem>(){
            @Override
            public androidx.paging.DataSource<Page, DiffableItem> create(){
                PagingDataSource pagingDataSource = new PagingDataSource(ConversationPresenter.this);
                // Invalidate the data source whenever the interactor reports stale page data
                conversationInteractor.getIsPageDataInvalidObservable().onSuccess(new ObservableSubscriber(ConversationPresenter.this, new kotlin.jvm.functions.Function0<Unit>(){
                    @Override
                    public Unit invoke(){
                        pagingDataSource.invalidate();
                        return Unit.INSTANCE;
                    }
                }));
                return pagingDataSource;
            }
        };

        // Pages hold 30 items, and the next page is fetched when within 30 items of an edge. The
        // first load asks for 90 items, which is three pages. Placeholders are on and the size is
        // unbounded.
        PagedList.Config config = new PagedList.Config.Builder().setPageSize(30).setPrefetchDistance(30).setEnablePlaceholders(true).setInitialLoadSizeHint(90).setMaxSize(Integer.MAX_VALUE).build();
        // Pages load on the IO executor and are delivered on the main thread.
        _pagedList = new LivePagedListBuilder<>(dataSourceFactory, config).build();
        pagingRequests = new ItemDiffCallback<>();
        // Relays back presses to the view held in viewRef. It does nothing if viewRef is unset or
        // its referent has been collected.
        BackPressCallback listener = new BackPressCallback(){
            @Override
            public void onBackPressed(){
                WeakReference<BackPressCallback> reference = ConversationPresenter.this.viewRef;
                if(reference != null){
                    BackPressCallback view = reference.get();
                    if(view != null){
                      view.onBackPressed();
                    }
                }
            }
        };
        // The reply context id becomes the input model's threadRef.
        inputPresenter = new ConversationInputViewModel(appServiceHelpers, conversationInteractor,
                listener, replyContextId, inputType);
    }

    /**
     * Static helper that shows the generic error text, sets the retry action to restart the
     * initial load, and switches to the error view.
     */
    public static final void showError(ConversationPresenter presenter){
        presenter.pullToRefresh.errorDescription.set(presenter.serviceHelpers.getStringResources().getString(R.string.generic_error_view_description));
        presenter.pullToRefresh.setOnRetry(new InitialLoadInvoker(presenter));
        presenter.viewSwitcher.setState(ErrorState.INSTANCE);
    }

    @Override
    public void fetchItems(Page page, final Function2<? super List<? extends DiffableItem>, ? super Page, Unit> onComplete){
        Intrinsics.checkNotNullParameter(page, "page");
        Intrinsics.checkNotNullParameter(onComplete, "onComplete");
        final class PageErrorCallback extends Lambda<Unit> implements kotlin.jvm.functions.Function1<TranslatedException, Unit> {
            @Override
            public Unit invoke(TranslatedException e){
                Intrinsics.checkNotNullParameter(e, "it");
                // The retry captures page and onComplete and shows the loading view before
                // fetching again.
                pullToRefresh.setOnRetry(new kotlin.jvm.functions.Function0<Unit>(){
                    @Override
                    public Unit invoke(){
                        viewSwitcher.setState(DismissRequest.instance);
                        fetchItems(page, onComplete);
                        return Unit.INSTANCE;
                    }
                });
                viewSwitcher.setState(ErrorState.INSTANCE);
                return Unit.INSTANCE;
            }

            public PageErrorCallback(){
                super(1);
            }
        }

        final class PageLoadedCallback extends Lambda<Unit> implements kotlin.jvm.functions.Function1<InteractorGetPageResponse, Unit> {
            @Override
            public Unit invoke(InteractorGetPageResponse nextPageResponse){
                Intrinsics.checkNotNullParameter(nextPageResponse, "nextPageResponse");
                List<ConversationMessage> messages = nextPageResponse.messages;
                // Pre-sized to the message count, or to 10 when messages is not a Collection.
                ArrayList<ReplyItem> arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(messages, 10));

                for(ConversationMessage message : messages) {
                    ReplyItem replyItem = new ReplyItem(message, 0, serviceHelpers.getDpConverter(),
                            serviceHelpers.getStringResources(), serviceHelpers.getFeatureFlags(), 2);
                    arrayList.add(replyItem);
                }

                ArrayList<DiffableItem> replyItems = new ArrayList<>(arrayList);
                // The last page ends with the comment that started the conversation
                if(nextPageResponse.nextPage == null){
                    // A null commentDetail throws here instead of adding a comment row.
                    Comment comment = commentDetail;
                    if(comment == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("commentDetail");
                        throw null;
                    }
                    replyItems.add(new CommentViewModel(commentInteractor, comment, serviceHelpers));
                }

                // A null next key tells the paging source there are no more pages. The content
                // view is shown only after the rows are delivered.
                onComplete.invoke(replyItems, nextPageResponse.nextPage);
                viewSwitcher.setState(LoadingState.INSTANCE);
                return Unit.INSTANCE;
            }

            public PageLoadedCallback(){
                super(1);
            }
        }

        conversationInteractor.loadPage(page).onSuccess(new PageLoadedCallback()).onError(new PageErrorCallback());
    }

    @Override
    public boolean isEnabled() {
        // Back-press handling is delegated to the input model, which asks for confirmation when
        // unsent text exists.
        return inputPresenter.isEnabled();
    }

    @Override
    public void observeItems(final Function2<? super List<? extends DiffableItem>, ? super Page, Unit> callback){
        viewSwitcher.setState(DismissRequest.instance);
        pagesCallback = callback;

        final class UseCasesCallback extends Lambda<Unit> implements kotlin.jvm.functions.Function1<ReplyUseCases, Unit> {
            @Override
            public Unit invoke(ReplyUseCases useCases){
                Intrinsics.checkNotNullParameter(useCases, "useCases");
                ConversationInputViewModel vm = inputPresenter;
                // hasReply follows the write-replies permission, replyFlag follows the
                // internal-note permission, and layoutState.visible follows the mentioning
                // permission.
                vm.hasReply.set(useCases.isWriteRepliesAllowed);
                vm.replyFlag.set(useCases.isWriteInternalNoteRepliesAllowed);
                vm.layoutState.visible = useCases.isMentioningAllowed;
                boolean shouldLoad = true;
                // Without read access, the view shows a specific error text and a retry that
                // reruns the initial load, and the first page is not requested.
                if(!useCases.isReadRepliesAllowed){
                    pullToRefresh.errorDescription.set(serviceHelpers.getStringResources().getString(R.string.conversation_error_state_title_read_access_missing));
                    pullToRefresh.setOnRetry(new InitialLoadCompleteInvoker(ConversationPresenter.this));
                    viewSwitcher.setState(ErrorState.INSTANCE);
                    shouldLoad = false;
                }
                if(shouldLoad){
                    // First-page results and errors are handled by the handler objects, which
                    // receive this presenter and the use cases.
                    conversationInteractor.loadFirstPage(parentId).onSuccess(new FirstPageLoadedHandler(ConversationPresenter.this, useCases))
                            .onError(new OnErrorRetryHandler(ConversationPresenter.this));
                }
                return Unit.INSTANCE;
            }

            public UseCasesCallback(){
                super(1);
            }
        }

        final class ErrorCallback extends Lambda<Unit> implements kotlin.jvm.functions.Function1<TranslatedException, Unit> {
            @Override
            public Unit invoke(TranslatedException it){
                Intrinsics.checkNotNullParameter(it, "it");
                // A failure to fetch the use cases shows the generic error, whose retry restarts
                // the initial load.
                showError(ConversationPresenter.this);
                return Unit.INSTANCE;
            }

            public ErrorCallback(){
                super(1);
            }
        }

        conversationInteractor.getAllowedUseCases().onSuccess(new UseCasesCallback()).onError(new ErrorCallback());
    }
}
