/*
 * Drives the improve-driver screen: it creates an interactor for the given driver, starts a load
 * during construction, and maps results into a view-state holder and a diffing item list that the
 * view observes. Every load goes through refresh, which attaches the data and error handlers to
 * the interactor's deferred. The retry action and the reload handler registered for
 * lesson-progress changes reuse that same path. The handlers write back into viewState and items,
 * so all three entry points share that state.
 */
package driver.improve;

import app.analytics.Analytics;
import app.dialog.ContentState;
import app.dialog.DialogState;
import app.dialog.DiffableItem;
import app.dialog.EmptyState;
import app.dialog.ErrorState;
import app.dialog.FlowProvider;
import app.dialog.IntArrayHolder;
import app.dialog.ItemDiffCallback;
import app.dialog.LoadingState;
import app.dialog.NameProvider;
import app.dialog.NavigationProvider;
import app.dialog.StateHolder;
import app.dialog.StringResolver;
import app.observer.ObserverKey;
import app.observer.ObserverRegistry;
import app.presenter.DisplayPresenter;
import app.presenter.IntentPresenter;
import app.root.RootEventListener;
import app.share.ShareDialogItem;
import com.jalvevel.manager.R;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import improve.domain.ImproveDriverInteractorContract;
import resource.ImproveResource;
import improve.ui.ImproveResourceItem;
import task.Deferred;
import kotlin.jvm.functions.Function0;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

import java.util.ArrayList;
import java.util.List;

public final class ImproveDriverPresenter implements NavigationProvider, NameProvider {

  public final StringResolver stringResolver;
  public final RootEventListener dialogPresenter;
  public final DisplayPresenter displayPresenter;
  public final IntentPresenter intentPresenter;
  public final Analytics analytics;
  public final FlowProvider mainThreadObserverFactory;
  public final ObserverKey observerKey;
  public final ImproveDriverInteractorContract interactor;
  public final StateHolder viewState;
  public final DialogState errorState;
  public final DiffObservableList<DiffableItem> items;

  public ImproveDriverPresenter(
      String legacyDriver,
      ImproveDriverProvider improveDriverInteractorProvider,
      StringResolver stringResResolver,
      RootEventListener dialogPresenter,
      DisplayPresenter displayPresenter,
      IntentPresenter intentPresenter,
      Analytics analytics,
      FlowProvider mainThreadObserverFactory
  ) {
    this.stringResolver = stringResResolver;
    this.dialogPresenter = dialogPresenter;
    this.displayPresenter = displayPresenter;
    this.intentPresenter = intentPresenter;
    this.analytics = analytics;
    this.mainThreadObserverFactory = mainThreadObserverFactory;
    this.observerKey = new ObserverKey(null, 1);
    // One interactor is created per presenter and reused for every later load.
    this.interactor = improveDriverInteractorProvider.createInteractor(legacyDriver);

    // Each view state shows its own view; the screen starts in the loading state.
    this.viewState = new StateHolder(MapsKt.mapOf(
        new Pair<>(ContentState.INSTANCE, new IntArrayHolder(R.id.content_view_improve_driver)),
        new Pair<>(LoadingState.INSTANCE, new IntArrayHolder(R.id.loading_view_improve_driver)),
        new Pair<>(ErrorState.INSTANCE, new IntArrayHolder(R.id.error_view_improve_driver)),
        new Pair<>(EmptyState.INSTANCE, new IntArrayHolder(R.id.empty_view_improve_driver))),
        LoadingState.INSTANCE);

    DialogState dialogState = new DialogState(stringResResolver);
    // Retry first switches back to the loading view, then starts a new load; a success or error
    // result moves the view on from there.
    dialogState.setOnRetry(() -> {
      viewState.setState(LoadingState.INSTANCE);
      refresh(this, interactor.get(), null, 1);

      return Unit.INSTANCE;
    });
    this.errorState = dialogState;

    this.items = new DiffObservableList<>(new ItemDiffCallback<>());

    // The first load starts only here, after viewState and items exist, because the handlers write
    // into both.
    refresh(this, interactor.get(), null, 1);

    // Every lesson-progress change triggers a reload through the reload handler. Unlike retry, it
    // does not switch to the loading view first, so the current view stays until the new result
    // arrives.
    ObserverRegistry.Defaults.add(
        interactor.getImproveLessonProgressChangedObservable(),
        observerKey,
        true,
        false,
        mainThreadObserverFactory.asFlow(new ImproveDriverReloadHandler(this)),
        4,
        null
    );
  }

  @Override
  public String getName() {
    return stringResolver.getString(R.string.home_driver_improve_title);
  }

  @Override
  public StateHolder getNavigation() {
    return viewState;
  }

  /**
   * Wraps each resource in an item and appends it to the caller's list. Only the item whose index
   * equals the list's last index gets the true flag: for three resources the flags are false,
   * false, true. An empty list adds nothing.
   */
  public final void addItems(ArrayList<DiffableItem> addItems, List<ImproveResource> inputList) {
    int index = 0;

    for (ImproveResource resource : inputList) {
      ImproveResourceItem improveResourceItem = new ImproveResourceItem(
          resource,
          stringResolver,
          displayPresenter,
          intentPresenter,
          analytics,
          index == CollectionsKt.getLastIndex(inputList)
      );
      addItems.add(improveResourceItem);
      index++;
    }
  }

  /**
   * Success goes to a new data handler and failure to a new error handler, both bound to the given
   * presenter.
   */
  public static void refresh(
      ImproveDriverPresenter presenter,
      Deferred deferred,
      Function0 onComplete,
      int defaults
  ) {
    // The completion callback is not passed on; both handlers run without one.
    deferred.onSuccess(new ImproveDriverDataHandler(presenter, null))
            .onError(new ImproveDriverErrorHandler(presenter, null));
  }

  /**
   * Appends a section header. Bit 4 of defaults forces the share icon visible whatever
   * isShareIconVisible says: 6 sets it, while 2 leaves the passed value in place.
   */
  public static void addDriverItem(
      ImproveDriverPresenter presenter,
      ArrayList items,
      String title,
      Pair pair,
      boolean isShareIconVisible,
      int defaults
  ) {
    if ((defaults & 4) != 0) {
      isShareIconVisible = true;
    }

    ShareDialogItem driverItem = new ShareDialogItem(
        title, presenter.dialogPresenter, null, true, isShareIconVisible);
    items.add(driverItem);
  }
}
