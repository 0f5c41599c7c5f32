/*
 * Creates the one thread behind a SingleThreadDispatcher's executor, naming it after the owning
 * dispatcher's threadName, or "SingleFixedBackgroundThread" when that name is null.
 */
package app.zaltenix;

import java.util.concurrent.ThreadFactory;

public final class BackgroundThreadFactory implements ThreadFactory {
  public final PromiseDispatcher.SingleThreadDispatcher owner;

  @Override
  public final Thread newThread(Runnable runnable) {
    PromiseDispatcher.SingleThreadDispatcher owner = this.owner;
    // A factory built with a null owner fails here, at thread creation, not at construction.
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
    String str = owner.threadName;
    if (str == null) {
      str = "SingleFixedBackgroundThread";
    }
    return new Thread(runnable, str);
  }

  public BackgroundThreadFactory(PromiseDispatcher.SingleThreadDispatcher singleThreadDispatcher) {
    this.owner = singleThreadDispatcher;
  }
}
