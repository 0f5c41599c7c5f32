/*
 * Drives the comments tabs screen. It loads the tabs configuration, tracks the loading, content
 * and error views, and holds the observable state the tabs UI binds to. The constructor starts a
 * load straight away and subscribes to the config's tabs, metadata and badge subjects. loadTabs
 * fetches the configuration again and hands the response to ApplyBadgeAction for the list with the
 * "all" filter, and createPrioritiesItem builds that list's header. The last response is kept in
 * lastResponse, which TabSelectedListener checks before it moves the selection.
 */
package com.jalvevel.manager.ui.comments;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.jalvevel.manager.R;
import com.jalvevel.manager.ui.shared.ObservableFieldAdapter;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.MapsKt;

import java.util.List;

import app.acknowledge.CommentInteractorProvider;

import app.dialog.AppDependencies;
import app.dialog.ContentState;
import app.dialog.DialogState;
import app.dialog.ErrorState;
import app.dialog.IntArrayHolder;
import app.dialog.LoadingState;
import app.dialog.StateHolder;
import presentation.ViewStateOwner;

import app.comments2.CommentMapper;
import app.comments2.CommentsResponseHandler;
import app.comments2.CommentsServiceProvider;
import app.comments2.ErrorEventLambda;
import app.comments2.FilterSelectedLambda;
import app.comments2.HideProgressLambda;
import app.comments2.HideProgressOnErrorLambda;

import app.contexts2.ContextsSwitcherInteractor;
import app.contexts2.ContextsSwitcherProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.comment2.CommentsFilterType;
import app.comment2.CommentsTabsConfigApi;
import app.comment2.InteractorResponse;
import app.comment2.UnreadCount;
import app.engagement.EngagementDriver;

import task.TranslatedException;

import features.FeatureFlag;

import app.filter2.FilterBadgeInteractorProvider;
import app.filter2.FilterBadgeViewModel;

import app.observer.Observer;
import app.observer.ObserverKey;
import app.observer.ObserverRegistry;


public final class CommentsTabsPresenter implements ViewStateOwner {
    /**
     * Set by loadTabs on success. TabSelectedListener ignores tab changes while it is null.
     */
    public InteractorResponse lastResponse;
    public final AppDependencies appServiceHelpers;
    public final ContextsSwitcherProvider contextsSwitcher;
    public final CommentsServiceProvider tabsConfigInteractor;
    public final CommentMapper commentsInteractorProvider;
    public final CommentInteractorProvider commentInteractorProvider;
    public final FilterBadgeInteractorProvider filterBadgeInteractor;
    public final CommentsTabsConfigApi tabsConfig;
    public final StateHolder tabsViewState;
    public final DialogState retryHelper;
    public final ContextsSwitcherInteractor contextsSwitcherPresenter;
    /** How far the collapsing toolbar is collapsed (the tabs' app bar reports it). */
    public final app.dialog.ScrollFadeController toolbarModel = new app.dialog.ScrollFadeController();
    public final FilterBadgeViewModel filterBadgeUpdater;
    public final int tabCount;
    public final ObservableInt selectedTabIndex;
    /**
     * List presenters that loadTabs and TabSelectedListener search by filter configuration.
     */
    public final ObservableArrayList<CommentsListPresenter> tabs;
    public final ObservableBoolean showsTabs;
    public final ObservableFieldAdapter<UnreadCount, UnreadCount> tabsAdapter;
    /**
     * Index into tabs of the selected tab, set by TabSelectedListener. It is -1 when no tab
     * matches.
     */
    public final ObservableInt selectedTabPosition;
    public final ObserverKey disposables;
    /**
     * Starts true. TabSelectedListener sets it to true again on every handled selection.
     */
    public final ObservableField<Boolean> tabsVisible;

    public CommentsTabsPresenter(AppDependencies appServiceHelpers, ContextsSwitcherProvider contextsSwitcherInteractorProvider,
                                 CommentsServiceProvider commentsTabsConfigInteractorProvider,
                                 CommentMapper commentsInteractorProvider,
                                 CommentInteractorProvider commentInteractorProvider,
                                 FilterBadgeInteractorProvider filterBadgeInteractorProvider) {
        Intrinsics.checkNotNullParameter(appServiceHelpers, "appServiceHelpers");
        Intrinsics.checkNotNullParameter(contextsSwitcherInteractorProvider, "contextsSwitcherInteractorProvider");
        Intrinsics.checkNotNullParameter(commentsTabsConfigInteractorProvider, "commentsTabsConfigInteractorProvider");
        Intrinsics.checkNotNullParameter(commentsInteractorProvider, "commentsInteractorProvider");
        Intrinsics.checkNotNullParameter(commentInteractorProvider, "commentInteractorProvider");
        Intrinsics.checkNotNullParameter(filterBadgeInteractorProvider, "filterBadgeInteractorProvider");
        this.appServiceHelpers = appServiceHelpers;
        this.contextsSwitcher = contextsSwitcherInteractorProvider;
        this.tabsConfigInteractor = commentsTabsConfigInteractorProvider;
        this.commentsInteractorProvider = commentsInteractorProvider;
        this.commentInteractorProvider = commentInteractorProvider;
        this.filterBadgeInteractor = filterBadgeInteractorProvider;

        this.tabsConfig = commentsTabsConfigInteractorProvider.getCommentsService();

        LoadingState loadingState;
        // Unlike the list presenter's holder, this one has no empty state. It starts in
        // LoadingState.
        this.tabsViewState = new StateHolder(MapsKt.mapOf(new Pair<>(ContentState.INSTANCE, new IntArrayHolder(R.id.content_view_comments_tabs)),
                new Pair<>(loadingState = LoadingState.INSTANCE, new IntArrayHolder(R.id.loading_view_comments_tabs)),
                new Pair<>(ErrorState.INSTANCE, new IntArrayHolder(R.id.error_view_comments_tabs))),
                loadingState);

        DialogState retryHelper = new DialogState(appServiceHelpers.getStringResources());

        // Retry after a failed tabs load: it reloads the configuration through a() and refreshes
        // the contexts switcher. The field is read when the action runs, so it is set by then even
        // though it is assigned after the action is created.
        final class RetryAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                CommentsTabsPresenter.this.a();
                CommentsTabsPresenter.this.contextsSwitcherPresenter.refresh();
                return Unit.INSTANCE;
            }

            public RetryAction() {
                super(0);
            }
        }

        retryHelper.onRetry = new RetryAction();
        this.retryHelper = retryHelper;
        this.contextsSwitcherPresenter = new ContextsSwitcherInteractor(appServiceHelpers, contextsSwitcherInteractorProvider);
        this.filterBadgeUpdater = new FilterBadgeViewModel(filterBadgeInteractorProvider, null, appServiceHelpers);

        this.tabCount = 2;

        this.selectedTabIndex = new ObservableInt(2);
        this.tabs = new ObservableArrayList<>();
        this.showsTabs = new ObservableBoolean(false);
        // The adapter comes from the screen component provided by appServiceHelpers.
        this.tabsAdapter = appServiceHelpers.getScreenComponent().createAdapter();
        this.selectedTabPosition = new ObservableInt();
        this.disposables = new ObserverKey(null, 1);
        this.tabsVisible = new ObservableField<>(Boolean.TRUE);

        // Starts the first configuration load. The subscriptions below are registered afterwards,
        // all under disposables.
        a();

        ObserverRegistry<Unit> tabsSubject = this.tabsConfig.getTabsSubject();
        Observer tabsObserver = appServiceHelpers.getDialogs().asFlow(new HideProgressLambda(this));
        ObserverKey disposables = this.disposables;

      ObserverRegistry.Defaults.add(tabsSubject,
                  disposables, false, false, tabsObserver, 4, null);

      ObserverRegistry.Defaults.add(this.tabsConfig.getMetadataSubject(),
              disposables, false, false, appServiceHelpers.getDialogs().asFlow(new HideProgressOnErrorLambda(this)), 4, null);

      // Each handler is wrapped through the dialogs helper's asFlow before it is registered.
      ObserverRegistry.Defaults.add(this.tabsConfig.getBadgeSubject(), disposables, true, false,
              appServiceHelpers.getDialogs().asFlow(new FilterSelectedLambda(this)), 4, null);
    }

    /**
     * Shows the loading view and builds the tabs configuration again. CommentsResponseHandler
     * receives the result and ErrorEventLambda receives any failure. The constructor and the retry
     * action both call it.
     */
    public final void a() {
        this.tabsViewState.setState(LoadingState.INSTANCE);
        this.tabsConfig.build().onSuccess(new CommentsResponseHandler(this)).onError(new ErrorEventLambda(this));
    }

    /**
     * Builds the header for the "all" list, or returns null when the PriorityAdmin flag is off or
     * the response has no drivers. Set drivers win over suggested ones: for example, with no set
     * drivers and suggested drivers d1 and d2, the header shows d1 and d2. A null result makes
     * ApplyBadgeAction remove any current header.
     */
    public final PrioritiesHeaderItem createPrioritiesItem(InteractorResponse commentsListResponse) {
        if(!FeatureFlag.PriorityAdmin.INSTANCE.enabled.get()) {
            return null;
        }

        List<EngagementDriver> priorities;
        if (!commentsListResponse.setPriorityDrivers.isEmpty()) {
            priorities = commentsListResponse.setPriorityDrivers;
        } else if (!commentsListResponse.suggestedPriorityDrivers.isEmpty()) {
            priorities = commentsListResponse.suggestedPriorityDrivers;
        } else {
            priorities = null;
        }

        if(priorities == null) {
            return null;
        }

        return new PrioritiesHeaderItem(priorities, this.appServiceHelpers);
    }

    @Override
    public StateHolder getViewState() {
        return this.tabsViewState;
    }

    /**
     * Fetches the tabs configuration and applies the header to the list with the "all" filter.
     * show is passed to ApplyBadgeAction as its clearBadge flag, so true removes the header and
     * false builds it from the response. Unlike a(), it does not switch to the loading view first.
     */
    public final void loadTabs(boolean show) {

        final class TabsFailureHandler extends Lambda implements Function1 {
          @Override
          public Object invoke(Object value) {
            Intrinsics.checkNotNullParameter((TranslatedException) value, "it");
            // On failure the error goes through retryHelper, whose retry runs a() and refreshes
            // the contexts switcher, and the tabs show their error view.
            CommentsTabsPresenter.this.retryHelper.showError((TranslatedException) value);
            CommentsTabsPresenter.this.tabsViewState.setState(ErrorState.INSTANCE);
            return Unit.INSTANCE;
          }

          public TabsFailureHandler() {
            super(1);
          }
        }

        final class TabsSuccessHandler extends Lambda implements Function1 {
          @Override
          public Object invoke(Object value) {
            InteractorResponse it = (InteractorResponse)value;
            Intrinsics.checkNotNullParameter(it, "interactorResponse");

            // Stored before the badge is applied, so TabSelectedListener can act on tab changes
            // from now on.
            CommentsTabsPresenter.this.lastResponse = it;

            ApplyBadgeAction applyBadge = new ApplyBadgeAction(show, CommentsTabsPresenter.this, it);

            // Only the first tab with the "all" filter gets the header
            for (CommentsListPresenter tab: CommentsTabsPresenter.this.tabs)
            {
              if(Intrinsics.areEqual(tab.filterConfiguration, CommentsFilterType.ALL.filterConfiguration)) {
                // If no tab has that filter, no header is applied at all.
                applyBadge.invoke(tab);

                break;
              }
            }
            return Unit.INSTANCE;
          }

          public TabsSuccessHandler() {
            super(1);
          }
        }

        this.tabsConfig.build().onSuccess(new TabsSuccessHandler()).onError(
            new TabsFailureHandler());
    }
}
