/*
 * Owns the context switcher's list and state and drives its loading. The constructor builds the
 * view-state map, the error dialog state, the diffing list and ContextsState, registers a reload
 * on the data-invalid registry, then starts a first load. Every load calls getContexts and hands
 * success to ContextsListUpdater and failure to ErrorStateHandler. ContextsSwitcherViewModel
 * receives an instance with each show event, refreshes it and points weakView at its dialog.
 */
package app.contexts2;

import app.contexts.ContextSwitcher;

import app.dialog.AppDependencies;
import app.dialog.DialogState;
import app.dialog.DismissRequest;
import app.dialog.Dismissible;
import app.dialog.ErrorState;
import app.dialog.IntArrayHolder;
import app.dialog.LoadingState;
import app.dialog.StateHolder;

import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

import app.observer.ObserverKey;

import com.jalvevel.manager.R;

import java.lang.ref.WeakReference;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ContextsSwitcherInteractor {
  /**
   * Null until ContextsSwitcherViewModel assigns its dialogRef; ContextSelectedAction checks for
   * null and for a collected dialog before dismissing.
   */
  public WeakReference<Dismissible> weakView;
  public final AppDependencies appServiceHelpers;
  public final DiffObservableList<ContextItem> items;
  public final StateHolder viewState;
  public final DialogState errorState;
  public final ContextSwitcher interactor;
  public final ObserverKey selectionDialog;
  public final ContextsState state;

  public ContextsSwitcherInteractor(AppDependencies appServiceHelpers, ContextsSwitcherProvider contextsSwitcherInteractorProvider) {
    Intrinsics.checkNotNullParameter(appServiceHelpers, "appServiceHelpers");
    Intrinsics.checkNotNullParameter(contextsSwitcherInteractorProvider, "contextsSwitcherInteractorProvider");
    this.appServiceHelpers = appServiceHelpers;
    // Each view state shows its own view of the context list
    this.viewState = new StateHolder(MapsKt.mapOf(new Pair<>(LoadingState.INSTANCE, new IntArrayHolder(R.id.content_view_context_list)), new Pair<>(DismissRequest.instance, new IntArrayHolder(R.id.loading_view_context_list)), new Pair<>(ErrorState.INSTANCE, new IntArrayHolder(R.id.error_view_context_list))), DismissRequest.instance);
    DialogState errorState = new DialogState(appServiceHelpers.getStringResources());
    // The error state is built with its retry control hidden, though it still carries a retry
    // action that reloads contexts.
    errorState.isRetryVisible.set(false);
    errorState.setOnRetry(new ContextsRefreshAction());
    this.errorState = errorState;
    this.interactor = contextsSwitcherInteractorProvider.getSwitcher();
    this.selectionDialog = new ObserverKey(null, 1);
    this.items = new DiffObservableList<>(new ContextItemDiffCallback());
    this.state = new ContextsState(appServiceHelpers.getAnalytics());
    // A reload observer goes on the data-invalid events (see ContextSwitchHandler).
    new ContextSwitchHandler(this).invoke(this.interactor.getDataInvalidObservable());
    // Last, so that ContextsListUpdater and ErrorStateHandler find items, state and viewState
    // already set.
    this.refresh();
  }

  public final void refresh() {
    // DismissRequest maps to the loading view, shown until one of the callbacks replaces it with
    // content or error.
    this.viewState.setState(DismissRequest.instance);
    this.interactor.getContexts().onSuccess(new ContextsListUpdater(this)).onError(new ErrorStateHandler(this));
  }

  // Reloads the contexts without switching the view state first
  final class ContextsRefreshAction extends Lambda implements Function0 {
    ContextsRefreshAction() {
      super(0);
    }

    @Override
    public Object invoke() {
      ContextsSwitcherInteractor switcher = ContextsSwitcherInteractor.this;
      switcher.interactor.getContexts().onSuccess(new ContextsListUpdater(switcher)).onError(new ErrorStateHandler(switcher));
      return Unit.INSTANCE;
    }
  }
}
