/*
 * Failure callback for an overview load: it switches the screen to its error view, then runs the
 * optional completion callback.
 */
package app.improve;

import app.dialog.ErrorState;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import task.TranslatedException;

public final class LoadErrorHandler extends Lambda implements Function1 {
  public final ImproveController controller;
  public final Function0<Unit> onComplete;

  public LoadErrorHandler(ImproveController improveController, Function0<Unit> updateCallback) {
    super(1);
    this.controller = improveController;
    this.onComplete = updateCallback;
  }

  @Override
  public Object invoke(Object obj) {
    // The argument must be a TranslatedException; any other type fails the cast.
    Intrinsics.checkNotNullParameter((TranslatedException) obj, "it");
    this.controller.viewStateController.setState(ErrorState.INSTANCE);
    // Because the callback runs on failure too, a caller waiting on register hears back either
    // way.
    Function0<Unit> updateCallback = this.onComplete;
    if (updateCallback != null) {
      updateCallback.invoke();
    }
    return Unit.INSTANCE;
  }
}
