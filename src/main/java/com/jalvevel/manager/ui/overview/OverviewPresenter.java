/*
 * Drives the overview screen. It fetches the overview from the scope's source and fills a diffed
 * item list through BuildItemsAction, or hands a failure to OnErrorHandler. A StateHolder maps
 * each state object to the id of the view it shows. The constructor starts the first fetch and
 * subscribes three refresh handlers to change streams under two ObserverKeys. reload switches to
 * the DismissRequest state, empties the list and fetches again. register fetches through
 * refreshPages instead and passes a weakly held caller callback along with the handlers.
 */
package com.jalvevel.manager.ui.overview;

import app.contexts2.ContextsSwitcherInteractor;
import app.dialog.CallbackRegistry;
import app.dialog.DiffableItem;
import app.dialog.DialogState;
import app.dialog.DismissRequest;
import app.dialog.ErrorState;
import app.dialog.FlowProvider;
import app.dialog.IntArrayHolder;
import app.dialog.ItemDiffCallback;
import app.dialog.LoadingState;
import app.dialog.ScrollFadeController;
import app.dialog.StateHolder;
import app.dialog.StringResolver;
import app.engagement.InteractorGetResponse;
import app.engagement.OverviewSource;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;
import app.observer.Observer;
import app.observer.ObserverKey;
import app.observer.ObserverRegistry;
import app.overview.binding.BuildItemsAction;
import app.overview.binding.OnErrorHandler;
import app.overview.binding.OverviewScopeProvider;
import app.overview.binding.RefreshOnAction;
import app.overview.binding.RefreshOnDismiss;
import app.overview.binding.RefreshOnRetry;
import app.overview.binding.TrackingAnalytics;
import app.presenter.DisplayPresenter;
import app.root.RootEventListener;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import com.jalvevel.manager.R;
import java.lang.ref.WeakReference;
import java.util.Objects;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import task.Deferred;

public final class OverviewPresenter implements CallbackRegistry {
    /**
     * Chooses the visible child view by state object; built in the constructor.
     */
    public final StateHolder viewSwitcher;
    /**
     * Diffed through ItemDiffCallback, so an update dispatches only the rows that changed; reload
     * empties it before fetching.
     */
    public final DiffObservableList<DiffableItem> items;
    /**
     * Its onRetry is the RefreshAction below, set before the field is assigned.
     */
    public final DialogState refresher;
    public final FlowProvider mainThreadObserverFactory;
    public final ScrollFadeController scrollFadeController;
    public final ContextsSwitcherInteractor contextsSwitcherInteractor;
    public final OverviewSource overviewInteractor;
    public final StringResolver stringResResolver;
    public final RootEventListener dialogPresenter;
    public final DisplayPresenter displayPresenter;
    public final TrackingAnalytics dataSource;
    /**
     * Two separate keys group the subscriptions: overviewScope holds the context-selection and
     * driver streams, ratesScope the survey-response stream.
     */
    public final ObserverKey overviewScope;
    public final ObserverKey ratesScope;

    /**
     * Four parameters go through checkNotNullParameter, which throws NullPointerException naming
     * the parameter; dataSource and contextsSwitcherInteractor are stored as given.
     */
    public OverviewPresenter(OverviewScopeProvider overviewInteractorProvider, StringResolver stringResResolver, RootEventListener dialogPresenter, DisplayPresenter displayPresenter, TrackingAnalytics dataSource, FlowProvider mainThreadObserverFactory, ContextsSwitcherInteractor contextsSwitcherInteractor) {
        Intrinsics.checkNotNullParameter(overviewInteractorProvider, "overviewInteractorProvider");
        Intrinsics.checkNotNullParameter(stringResResolver, "stringResResolver");
        Intrinsics.checkNotNullParameter(dialogPresenter, "dialogPresenter");
        Intrinsics.checkNotNullParameter(displayPresenter, "displayPresenter");
        Intrinsics.checkNotNullParameter(mainThreadObserverFactory, "mainThreadObserverFactory");
        this.stringResResolver = stringResResolver;
        this.dialogPresenter = dialogPresenter;
        this.displayPresenter = displayPresenter;
        this.dataSource = dataSource;
        this.mainThreadObserverFactory = mainThreadObserverFactory;
        this.contextsSwitcherInteractor = contextsSwitcherInteractor;
        // The source is taken from the provider once; the first fetch, retries and reloads all
        // call get() on this same object.
        this.overviewInteractor = overviewInteractorProvider.getScope();
        ObserverKey overviewScope = new ObserverKey(null, 1);
        this.overviewScope = overviewScope;
        ObserverKey ratesScope = new ObserverKey(null, 1);
        this.ratesScope = ratesScope;
        // Maps LoadingState to the content view, DismissRequest.instance to the loading view and
        // ErrorState to the error view. DismissRequest.instance is also the holder's other
        // argument, the same state reload sets before fetching.
        StateHolder viewSwitcher = new StateHolder(MapsKt.mapOf(new Pair<>(LoadingState.INSTANCE, new IntArrayHolder(R.id.content_view_overview)), new Pair<>(DismissRequest.instance, new IntArrayHolder(R.id.loading_view_overview)), new Pair<>(ErrorState.INSTANCE, new IntArrayHolder(R.id.error_view_overview))), DismissRequest.instance);
        this.viewSwitcher = viewSwitcher;
        DialogState refresher = new DialogState(stringResResolver);
        // The error view's retry requests overviewInteractor.get() again and sends the result to the
        // same success and error handlers. Unlike reload, it leaves the current view state and
        // items in place while waiting.
        final class RefreshAction extends Lambda implements Function0 {
            RefreshAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                OverviewPresenter presenter = OverviewPresenter.this;
                observeOverview$default(presenter, presenter.overviewInteractor.get(), null, 1);
                return Unit.INSTANCE;
            }
        }
        refresher.onRetry = new RefreshAction();
        this.refresher = refresher;
        this.items = new DiffObservableList<>(new ItemDiffCallback<>());
        this.scrollFadeController = new ScrollFadeController();
        // The first fetch starts only after items, viewSwitcher and refresher are assigned,
        // because the handlers are given this presenter.
        observeOverview$default(this, overviewInteractor.get(), null, 1);
        // Each stream gets its own handler wrapped by asFlow: context selection runs
        // RefreshOnDismiss and driver changes run RefreshOnRetry, both under overviewScope.
        // Survey-response invalidation runs RefreshOnAction under ratesScope.
        ObserverRegistry<Unit> contextSelectionChanges = overviewInteractor.getContextSelectionChangedObservable();
        Observer mainThreadObserver = mainThreadObserverFactory.asFlow(new RefreshOnDismiss(this));
        ObserverRegistry.Defaults.add(contextSelectionChanges, overviewScope, false, false, mainThreadObserver, 4, null);
        ObserverRegistry.Defaults.add(overviewInteractor.getDriversChangedObservable(), overviewScope, false, false, mainThreadObserverFactory.asFlow(new RefreshOnRetry(this)), 4, null);
        ObserverRegistry.Defaults.add(overviewInteractor.getSurveyResponsesInvalidatedObservable(), ratesScope, false, false, mainThreadObserverFactory.asFlow(new RefreshOnAction(this)), 4, null);
    }

    /**
     * Static, so it takes the presenter explicitly. The old rows are cleared while the
     * DismissRequest view shows, and only then is a new fetch hooked to the handlers.
     */
    public static final void reload(OverviewPresenter presenter) {
        presenter.viewSwitcher.setState(DismissRequest.instance);
        presenter.items.update(EmptyList.INSTANCE);
        observeOverview$default(presenter, presenter.overviewInteractor.get(), null, 1);
    }

    /**
     * Hooks both outcomes of a fetch: BuildItemsAction on success and OnErrorHandler on error,
     * each always given null as the callback. A null presenter throws NullPointerException before
     * the deferred is touched.
     */
    public static void observeOverview$default(OverviewPresenter overviewPresenter, Deferred deferred, Function0 updateCallback, int i) {
        Objects.requireNonNull(overviewPresenter);
        deferred.onSuccess(new BuildItemsAction(overviewPresenter, null)).onError(new OnErrorHandler(overviewPresenter, null));
    }

    /**
     * Fetches through refreshPages rather than get(). Both handlers receive an
     * OverviewWeakCallback around the caller's reference, so the pending fetch does not keep the
     * caller's function reachable.
     */
    @Override
    public void register(WeakReference<Function0<Unit>> reference) {
        Deferred<InteractorGetResponse> refreshOverview = this.overviewInteractor.refreshPages();
        OverviewWeakCallback overviewWeakCallback = new OverviewWeakCallback(reference);
        OverviewPresenter overviewPresenter = this;
        refreshOverview.onSuccess(new BuildItemsAction(overviewPresenter, overviewWeakCallback)).onError(new OnErrorHandler(overviewPresenter, overviewWeakCallback));
    }
}
