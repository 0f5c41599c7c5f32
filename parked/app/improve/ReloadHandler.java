package app.improve;

import core.Unit;

import functions.Callback;

import intrinsics.Intrinsics;
import intrinsics.Lambda;

/**
 * Reloads without entering the loading state or clearing.
 */
public final class ReloadHandler extends Lambda implements Callback {
  public final ImproveController controller;

  public ReloadHandler(ImproveController improveController) {
    super(1);
    this.controller = improveController;
  }

  @Override
  public Object invoke(Object obj) {
    Intrinsics.checkNotNullParameter((Unit) obj, "it");
    ImproveController improveController = this.controller;
    // Current rows stay until DataLoadedHandler replaces them with fresh ones.
    ImproveController.subscribeTo$default(improveController, improveController.interactor.get(), null, 1);
    return Unit.INSTANCE;
  }
}
