package app.improve;

import core.Unit;

import functions.UpdateCallback;

import intrinsics.Lambda;

import java.lang.ref.WeakReference;

/**
 * Holds the caller's callback weakly, so a pending load does not keep the caller alive.
 */
public final class WeakCallback extends Lambda implements UpdateCallback {
  public final WeakReference<UpdateCallback<Unit>> reference;

  public WeakCallback(WeakReference<UpdateCallback<Unit>> weakReference) {
    super(0);
    this.reference = weakReference;
  }

  @Override
  public Object invoke() {
    UpdateCallback updateCallback = this.reference.get();
    // If the callback has been collected, completing the load signals nothing.
    if (updateCallback != null) {
      updateCallback.invoke();
    }
    return Unit.INSTANCE;
  }
}
