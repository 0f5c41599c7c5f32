/*
 * Shared no-op click handler: it requires a non-null ContextId and returns Unit without acting.
 * ContextsState gives it to the placeholder item so taps on it do nothing.
 */
package app.contexts2;

import app.common.ContextId;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IgnoreEventAction extends Lambda implements Function1 {
  public static final IgnoreEventAction INSTANCE = new IgnoreEventAction();

  @Override
  public Object invoke(Object o) {
    Intrinsics.checkNotNullParameter((ContextId) o, "it");
    return Unit.INSTANCE;
  }

  public IgnoreEventAction() {
    super(1);
  }
}
