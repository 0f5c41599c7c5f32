/*
 * One-shot promise: the first value or TranslatedException is stored under lock, blocked await
 * callers are woken, and the registered callback runs. Only one success and one error callback are
 * kept; registering again replaces the earlier one, and registering after completion runs the new
 * one at once. A callback with a Launcher is wrapped and handed to it; without one it runs on the
 * calling thread while the lock is held.
 */
package app.zaltenix;

import kotlin.Unit;

import kotlinx.coroutines.Job;

import task.Deferred;
import task.Launcher;
import task.TranslatedException;

public final class PromiseImp<Value> implements Deferred<Value> {

  public final String name;

  public volatile long timeoutMillis;

  /**
   * Monitor guarding value, error and both callbacks; awaitResult waits on it, and set and fail
   * notify it.
   */
  public final Object lock;

  /**
   * Optional coroutine Job; registering a callback or awaiting starts it when it is set.
   */
  public Job job;

  /**
   * A null value means no result yet, which is why set rejects null.
   */
  public Value value;

  public TranslatedException error;

  public PromiseImp.Callback<Value> valueCallback;

  public PromiseImp.Callback<TranslatedException> errorCallback;

  @Override
  public Deferred<Value> catchOn(Launcher worker, kotlin.jvm.functions.Function1<? super TranslatedException, Unit> callback) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "callback");
    synchronized (lock) {
      Job job = this.job;
      if (job != null) {
        job.start();
      }
      this.errorCallback = new Callback<>(worker, callback);
      TranslatedException translatedException = this.error;
      // If an error is already stored the new callback runs now; otherwise fail runs it later.
      if (translatedException != null) {
        invokeErrorCallbacks(translatedException);
      }
    }
    return this;
  }

  @Override
  public Deferred<Value> thenOn(Launcher worker, kotlin.jvm.functions.Function1<? super Value, Unit> callback) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "callback");
    synchronized (lock) {
      Job job = this.job;
      if (job != null) {
        job.start();
      }
      this.valueCallback = new Callback<>(worker, callback);
      Value value = this.value;
      if (value != null) {
        invokeValueCallbacks(value);
      }
    }
    return this;
  }

  @Override
  public void fail(TranslatedException translatedException) {
    synchronized (lock) {
      // A promise completes once: a later set or fail is ignored.
      if (value != null || error != null) return;
      error = translatedException;
      // Blocked awaiters are woken before the callback runs, though they cannot return until this
      // thread leaves the lock.
      lock.notifyAll();
      invokeErrorCallbacks(translatedException);
    }
  }

  @Override
  public Deferred<Value> onError(kotlin.jvm.functions.Function1<? super TranslatedException, Unit> callback) {
    PromiseConfig promiseConfig = PromiseConfig.instance;
    // onError and onSuccess cast PromiseConfig.workerFactory to PromiseWorkers and use its default
    // main-thread worker, which needs logger and mainThreadExecutor set.
    return catchOn(((PromiseWorkers) PromiseConfig.workerFactory).getDefault(), callback);
  }

  @Override
  public Deferred<Value> onSuccess(kotlin.jvm.functions.Function1<? super Value, Unit> callback) {
    PromiseConfig promiseConfig = PromiseConfig.instance;
    return thenOn(((PromiseWorkers) PromiseConfig.workerFactory).getDefault(), callback);
  }

  @Override
  public Value await(Long timeout) {
    try {
      // The lock is held while waiting; lock.wait releases it, so set and fail can still complete
      // the promise.
      synchronized (lock) {
        Job job = this.job;
        if (job != null) {
          job.start();
        }
        awaitResult(timeout);
        TranslatedException translatedException = this.error;
        // A stored error is thrown to the caller; otherwise value is non-null here, because
        // awaitResult returns only once one of them is set.
        if (translatedException != null) {
          throw translatedException;
        }
        Value then = this.value;
        kotlin.jvm.internal.Intrinsics.checkNotNull(then);
        return then;
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public final void invokeErrorCallbacks(TranslatedException exception) {
    PromiseImp.Callback<TranslatedException> callback = this.errorCallback;
    if (callback != null) {
      Launcher worker = callback.worker;
      // With a worker the callback is queued on it and this returns; only a callback without a
      // worker runs here, synchronously, inside the caller's lock.
      if (worker != null) {
        worker.execute(new InvokeErrorCallbacks(callback, exception, null));
        if (worker != null) {
          return;
        }
      }
      callback.callback.invoke(exception);
    }
  }

  public final void invokeValueCallbacks(Value value) {
    PromiseImp.Callback callback = this.valueCallback;
    if (callback != null) {
      Launcher worker = callback.worker;
      if (worker != null) {
        worker.execute(new InvokeValueCallbacks(callback, value, null));
        if (worker != null) {
          return;
        }
      }
      callback.callback.invoke(value);
    }
  }

  public final void awaitResult(Long timeout) {
    try {
      long start = System.currentTimeMillis();
      // Loops because wait can return early or spuriously; the loop ends only when a result exists
      // or the timeout check throws.
      while (this.value == null && this.error == null) {
        // Time is measured from the start of this call. For example, with timeout 500 and 520 ms elapsed this
        // throws PromiseException.
        if (timeout != null && System.currentTimeMillis() - start >= timeout.longValue()) {
          throw new PromiseException("Interrupted the await call because the " + timeout + " milliseconds timeout was exceeded");
        }
        Object lock = this.lock;
        // Without an explicit timeout there is no limit: each wait lasts timeoutMillis, and every
        // wait that ends without a result prints a notice and waits again.
        lock.wait(timeout == null ? this.timeoutMillis : timeout.longValue());
        if (this.value == null && this.error == null && timeout == null) {
          StringBuilder sb = new StringBuilder();
          String str = this.name;
          if (str == null) {
            str = Thread.currentThread().getName();
          }
          System.out.println((Object) sb.append((Object) str).append(" have been awaiting result for at least ").append(this.timeoutMillis).append(" milliseconds").toString());
        }
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public void set(Value value) {
    // Null is rejected because a null value is how the promise marks that no result exists.
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
    synchronized (lock) {
      if (this.value != null || error != null) return;
      this.value = value;
      lock.notifyAll();
      invokeValueCallbacks(value);
    }
  }

  public PromiseImp() {
    this(null, 0L, 3);
  }

  // Rethrows any throwable, checked or not, without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Pairs a callback with the optional Launcher it runs on; equality and hashing use both fields,
   * with the hash being 31 times the worker hash (0 for null) plus the callback hash.
   */
  public static final class Callback<T> {

    public final Launcher worker;

    public final kotlin.jvm.functions.Function1<T, Unit> callback;

    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (!(obj instanceof PromiseImp.Callback)) {
        return false;
      }
      PromiseImp.Callback callback1 = (PromiseImp.Callback) obj;
      if (!kotlin.jvm.internal.Intrinsics.areEqual(this.worker, callback1.worker)) {
        return false;
      }
      if (!kotlin.jvm.internal.Intrinsics.areEqual(this.callback, callback1.callback)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      Launcher launcher = this.worker;
      return this.callback.hashCode() + ((launcher == null ? 0 : launcher.hashCode()) * 31);
    }

    @Override
    public String toString() {
      return new StringBuilder("Callback(usingWorker=").append(this.worker).append(", callback=").append(this.callback).append(')').toString();
    }

    @SuppressWarnings("unchecked")
    public Callback(Launcher usingWorker, kotlin.jvm.functions.Function1<? super T, Unit> callback) {
      this.worker = usingWorker;
      this.callback = (kotlin.jvm.functions.Function1<T, Unit>) callback;
    }
  }

  /**
   * n is a bit mask of defaulted arguments: bit 1 sets name to null, bit 2 takes
   * PromiseConfig.timeoutMillis. For example n = 3, as PromiseImp(), PromiseFactory and
   * PromiseCombiner pass, gives an unnamed promise with the configured timeout.
   */
  public PromiseImp(String name, long timeoutMillis, int n) {
    if ((n & 1) != 0) {
      name = null;
    }
    if ((n & 2) != 0) {
      PromiseConfig promiseConfig = PromiseConfig.instance;
      timeoutMillis = PromiseConfig.timeoutMillis;
    }
    this.name = name;
    this.timeoutMillis = timeoutMillis;
    this.lock = new Object();
  }
}
