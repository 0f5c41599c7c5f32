/*
 * Success callback of getContexts: turns each Context2 into a ContextItem wired to
 * ContextSelectedAction, diffs the result into the switcher's items list, then updates the view
 * state and the loading flag. Refresh, ContextsRefreshAction and ReloadContextsAction all route
 * their results here, so every successful load goes through the same steps.
 */
package app.contexts2;

import app.analytics.Analytics;

import app.contexts.Context2;

import app.dialog.ActionEvent;
import app.dialog.ErrorState;
import app.dialog.LoadingState;
import app.dialog.StateHolder;

import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

import androidx.databinding.ObservableField;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ContextsListUpdater extends Lambda implements Function1 {
  public final ContextsSwitcherInteractor switcher;

  public ContextsListUpdater(ContextsSwitcherInteractor switcher) {
    super(1);
    this.switcher = switcher;
  }

  @Override
  public Object invoke(Object o) {
    List contexts = (List) o;
    Intrinsics.checkNotNullParameter(contexts, "it");
    ContextsSwitcherInteractor switcher = this.switcher;
    DiffObservableList items = switcher.items;
    ArrayList contextItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(contexts, 10));

    for (Context2 context : (List<Context2>) contexts) {
      ContextSelectedAction onClick = new ContextSelectedAction(switcher);
      Analytics analytics = switcher.appServiceHelpers.getAnalytics();
      ContextItem item = new ContextItem(context, analytics, onClick);
      // Each selected context replaces the stored one, so if several arrive selected, the last one
      // in the list wins.
      if (item.item.selected) {
        ObservableField selected = switcher.state.contextItems;
        if (item != selected.get()) {
          selected.set(item);
        }
      }

      contextItems.add(item);
    }

    items.update(contextItems);
    StateHolder viewState = this.switcher.viewState;
    // A non-empty list picks LoadingState, which the interactor maps to the content view; an empty
    // list falls back to ErrorState and its error view.
    ActionEvent state = !this.switcher.items.isEmpty() ? LoadingState.INSTANCE : null;
    viewState.setState(state == null ? ErrorState.INSTANCE : state);
    boolean multiple;
    // Only exactly one context gives false; zero, two or more give true.
    if (contexts.size() == 1) {
      multiple = false;
    } else {
      multiple = true;
    }

    this.switcher.state.loading.set(multiple);
    return Unit.INSTANCE;
  }
}
