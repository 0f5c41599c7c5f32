/*
 * Supplies the coroutine dispatchers that promise workers run on. MainThreadDispatcher is one
 * shared dispatcher built from PromiseConfig.mainThreadExecutor when the class loads;
 * SingleThreadDispatcher gets its own single-thread executor per instance, with threads named by
 * BackgroundThreadFactory. SingleThreadDispatcher equality and hashing use only threadName, so two
 * instances with the same name compare equal though each owns a separate executor.
 */
package app.zaltenix;

import kotlinx.coroutines.ExecutorsKt;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlinx.coroutines.ExecutorCoroutineDispatcherImpl;

public abstract class PromiseDispatcher {

  public abstract kotlinx.coroutines.CoroutineDispatcher getDispatcher();

  /**
   * The marker parameter is unused; both subclasses pass null.
   */
  public PromiseDispatcher(kotlin.jvm.internal.DefaultConstructorMarker marker) {
  }

  public static final class MainThreadDispatcher extends PromiseDispatcher {
    public static final MainThreadDispatcher instance;
    public static final kotlinx.coroutines.CoroutineDispatcher mainDispatcher;

    @Override
    public kotlinx.coroutines.CoroutineDispatcher getDispatcher() {
      return mainDispatcher;
    }

    static {
      MainThreadDispatcher mainThreadDispatcher = new MainThreadDispatcher();
      instance = mainThreadDispatcher;
      PromiseConfig promiseConfig = PromiseConfig.instance;
      Executor executor = PromiseConfig.mainThreadExecutor;
      // If the executor is unset when this class loads, class initialization fails with an
      // uninitialized-property exception, and the JVM then refuses later uses of the class.
      if (executor == null) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mainThreadExecutor");
        throw null;
      }
      mainDispatcher = ExecutorsKt.from(executor);
    }

    public MainThreadDispatcher() {
      super(null);
    }
  }

  public static final class SingleThreadDispatcher extends PromiseDispatcher {
    public final String threadName;
    public final kotlinx.coroutines.CoroutineDispatcher dispatcher;

    @Override
    public kotlinx.coroutines.CoroutineDispatcher getDispatcher() {
      return dispatcher;
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (!(obj instanceof PromiseDispatcher.SingleThreadDispatcher)) {
        return false;
      }
      PromiseDispatcher.SingleThreadDispatcher singleThreadDispatcher = (PromiseDispatcher.SingleThreadDispatcher) obj;
      // areEqual treats two null names as equal, so two unnamed dispatchers match.
      if (!kotlin.jvm.internal.Intrinsics.areEqual(this.threadName, singleThreadDispatcher.threadName)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      String str = this.threadName;
      return str == null ? 0 : str.hashCode();
    }

    @Override
    public String toString() {
      return TextBuilderKt.appendAndBuild(new StringBuilder("SingleFixedBackground(threadName="), this.threadName, ')');
    }

    public SingleThreadDispatcher(String threadName) {
      super(null);
      this.threadName = threadName;
      // Each instance creates its own executor, so every call that builds one, as
      // PromiseWorkers.getNamed does, gets a separate thread.
      ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor(new BackgroundThreadFactory(this));
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(newSingleThreadExecutor, "newSingleThreadExecutor \u2026kgroundThread\")\n        }");
      this.dispatcher = ExecutorsKt.from(newSingleThreadExecutor);
    }

    public SingleThreadDispatcher() {
      this(null);
    }
  }
}
