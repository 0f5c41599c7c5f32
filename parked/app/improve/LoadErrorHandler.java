package app.improve;

import app.dialog.ErrorState;

import core.Unit;

import functions.Callback;
import functions.UpdateCallback;

import intrinsics.Intrinsics;
import intrinsics.Lambda;

import task.TranslatedException;

/**
 * A failed load switches to the error view but leaves the current adapter rows in place.
 */
public final class LoadErrorHandler extends Lambda implements Callback {
  public final ImproveController controller;
  public final UpdateCallback<Unit> onComplete;

  public LoadErrorHandler(ImproveController improveController, UpdateCallback<Unit> updateCallback) {
    super(1);
    this.controller = improveController;
    this.onComplete = updateCallback;
  }

  @Override
  public Object invoke(Object obj) {
    Intrinsics.checkNotNullParameter((TranslatedException) obj, "it");
    this.controller.viewStateController.setState(ErrorState.INSTANCE);
    UpdateCallback<Unit> updateCallback = this.onComplete;
    // The caller is still notified on failure, so a waiting refresh ends either way.
    if (updateCallback != null) {
      updateCallback.invoke();
    }
    return Unit.INSTANCE;
  }
}
