/*
 * Handles a lesson progress change by fetching the overview again. Unlike RefreshHandler, it
 * leaves the loading state and the items as they are, so the current list stays visible until the
 * new one replaces it.
 */
package app.improve;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReloadHandler extends Lambda implements Function1 {
  public final ImproveController controller;

  public ReloadHandler(ImproveController improveController) {
    super(1);
    this.controller = improveController;
  }

  @Override
  public Object invoke(Object obj) {
    Intrinsics.checkNotNullParameter((Unit) obj, "it");
    ImproveController improveController = this.controller;
    ImproveController.subscribeTo$default(improveController, improveController.interactor.get(), null, 1);
    return Unit.INSTANCE;
  }
}
