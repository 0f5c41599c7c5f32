/*
 * Owns the overview screen's state: the item list, the switch between content, loading and error
 * views, and a retry dialog state, all fed by one ImproveUseCase. Construction starts a first load
 * right away. DataLoadedHandler handles success by filling the list, and LoadErrorHandler handles
 * failure by switching views. Two interactor observables trigger further loads: a context
 * selection change clears the list first, while a lesson progress change reloads in place.
 * register lets a caller run a refresh and be called back, through a weak reference, when it ends.
 */
package app.improve;

import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

import app.analytics.Analytics;

import kotlin.collections.MapsKt;

import com.jalvevel.manager.R;

import app.dialog.CallbackRegistry;
import app.dialog.ContentState;
import app.dialog.DialogState;
import app.dialog.DiffableItem;
import app.dialog.ErrorState;
import app.dialog.FlowProvider;
import app.dialog.IntArrayHolder;
import app.dialog.ItemDiffCallback;
import app.dialog.LoadingState;
import app.dialog.NavigationProvider;
import app.dialog.ScrollFadeController;
import app.dialog.StateHolder;
import app.dialog.StringResolver;

import app.contexts2.ContextsSwitcherInteractor;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import improve3.ImproveUseCase;
import improve3.InteractorGetResponse;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.lang.ref.WeakReference;

import app.observer.ObserverKey;
import app.observer.ObserverRegistry;

import app.presenter.DisplayPresenter;
import app.presenter.IntentPresenter;

import app.root.RootEventListener;

import task.Deferred;

public final class ImproveController implements NavigationProvider, CallbackRegistry {
  /**
   * Items compared by ItemDiffCallback; DataLoadedHandler replaces them as a whole and
   * RefreshHandler empties them.
   */
  public final DiffObservableList<DiffableItem> adapter;
  public final DisplayPresenter displayPresenter;
  public final DialogState dlg;
  public final FlowProvider mainThreadObserverFactory;
  public final RootEventListener router;
  /**
   * Observer key for the lesson progress subscription below.
   */
  public final ObserverKey loadingState = new ObserverKey(null, 1);
  /**
   * Observer key for the context selection subscription below.
   */
  public final ObserverKey refreshState = new ObserverKey(null, 1);
  public final ImproveUseCase interactor;
  public final ContextsSwitcherInteractor itemFactory;
  public final Analytics analytics;
  public final IntentPresenter intentPresenter;
  public final ScrollFadeController loadingTracker;
  public final StringResolver stringResolver;
  public final StateHolder viewStateController;

  public ImproveController(ImproveInteractorProvider improveInteractorProvider, StringResolver stringResolver, RootEventListener rootEventListener, DisplayPresenter displayPresenter, IntentPresenter intentPresenter, ContextsSwitcherInteractor itemFactory, FlowProvider flowProvider, Analytics analytics) {
    Intrinsics.checkNotNullParameter(improveInteractorProvider, "improveInteractorProvider");
    Intrinsics.checkNotNullParameter(stringResolver, "stringResResolver");
    Intrinsics.checkNotNullParameter(rootEventListener, "dialogPresenter");
    Intrinsics.checkNotNullParameter(displayPresenter, "displayPresenter");
    Intrinsics.checkNotNullParameter(intentPresenter, "intentPresenter");
    Intrinsics.checkNotNullParameter(flowProvider, "mainThreadObserverFactory");
    Intrinsics.checkNotNullParameter(analytics, "analytics");
    this.stringResolver = stringResolver;
    this.router = rootEventListener;
    this.displayPresenter = displayPresenter;
    this.intentPresenter = intentPresenter;
    this.itemFactory = itemFactory;
    this.mainThreadObserverFactory = flowProvider;
    this.analytics = analytics;
    this.interactor = improveInteractorProvider.getInteractor();
    // Maps each state to the view id it shows and starts in LoadingState, which holds until the
    // first load succeeds or fails.
    this.viewStateController = new StateHolder(MapsKt.mapOf(new Pair<>(ContentState.INSTANCE, new IntArrayHolder(R.id.content_view_improve)), new Pair<>(LoadingState.INSTANCE, new IntArrayHolder(R.id.loading_view_improve)), new Pair<>(ErrorState.INSTANCE, new IntArrayHolder(R.id.error_view_improve))), LoadingState.INSTANCE);
    DialogState dialogState = new DialogState(stringResolver);
    // Retrying reloads the overview from the interactor.
    final class RetryHandler extends Lambda implements Function0 {
      RetryHandler() {
        super(0);
      }

      @Override
      public Object invoke() {
        ImproveController improveController = ImproveController.this;
        subscribeTo$default(improveController, improveController.interactor.get(), null, 1);
        return Unit.INSTANCE;
      }
    }
    dialogState.onRetry = new RetryHandler();
    this.dlg = dialogState;
    this.adapter = new DiffObservableList<>(new ItemDiffCallback<>());
    this.loadingTracker = new ScrollFadeController();
    // Must stay after adapter and viewStateController are assigned: the load handlers read both,
    // and a result delivered at once would otherwise meet null fields.
    subscribeTo$default(this, this.interactor.get(), null, 1);
    // A context selection change goes to RefreshHandler, which empties the list and shows loading
    // before fetching again.
    ObserverRegistry.Defaults.add(this.interactor.getContextSelectionChangedObservable(), this.refreshState, false, false, flowProvider.asFlow(new RefreshHandler(this)), 4, null);
    // A lesson progress change goes to ReloadHandler, which fetches again while the current items
    // stay visible.
    ObserverRegistry.Defaults.add(this.interactor.getLessonProgressChangedObservable(), this.loadingState, true, false, flowProvider.asFlow(new ReloadHandler(this)), 4, null);
  }

  // The callback argument is not forwarded; both handlers are created without one.
  public static void subscribeTo$default(ImproveController improveController, Deferred deferred, Function0 updateCallback, int mask) {
    deferred.onSuccess(new DataLoadedHandler(improveController, null)).onError(new LoadErrorHandler(improveController, null));
  }

  @Override
  public StateHolder getNavigation() {
    return this.viewStateController;
  }

  @Override
  public void register(WeakReference<Function0<Unit>> weakReference) {
    // Uses refresh rather than get. Both outcome handlers share one WeakCallback, so the caller's
    // callback runs after either outcome, but only if it has not been collected.
    Deferred<InteractorGetResponse> deferred = this.interactor.refresh();
    WeakCallback weakCallback = new WeakCallback(weakReference);
    deferred.onSuccess(new DataLoadedHandler(this, weakCallback)).onError(new LoadErrorHandler(this, weakCallback));
  }
}
