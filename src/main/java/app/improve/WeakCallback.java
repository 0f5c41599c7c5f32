/*
 * Runs a callback held only through a weak reference, so a pending load does not keep the caller's
 * callback alive. Once the callback has been collected, invoke does nothing.
 */
package app.improve;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import java.lang.ref.WeakReference;

public final class WeakCallback extends Lambda implements Function0 {
  public final WeakReference<Function0<Unit>> reference;

  public WeakCallback(WeakReference<Function0<Unit>> weakReference) {
    super(0);
    this.reference = weakReference;
  }

  @Override
  public Object invoke() {
    Function0 updateCallback = this.reference.get();
    if (updateCallback != null) {
      updateCallback.invoke();
    }
    return Unit.INSTANCE;
  }
}
