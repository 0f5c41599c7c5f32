/*
 * Handles a context selection change: it shows the loading view, empties the list, then fetches
 * the overview again through ImproveController's usual handlers.
 */
package app.improve;

import kotlin.collections.EmptyList;

import app.dialog.LoadingState;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RefreshHandler extends Lambda implements Function1 {
  public final ImproveController controller;

  public RefreshHandler(ImproveController improveController) {
    super(1);
    this.controller = improveController;
  }

  @Override
  public Object invoke(Object obj) {
    Intrinsics.checkNotNullParameter((Unit) obj, "it");
    this.controller.viewStateController.setState(LoadingState.INSTANCE);
    // The list is emptied before the fetch so that items from before the change are not shown
    // while the new data loads.
    this.controller.adapter.update(EmptyList.INSTANCE);
    ImproveController improveController = this.controller;
    ImproveController.subscribeTo$default(improveController, improveController.interactor.get(), null, 1);
    return Unit.INSTANCE;
  }
}
