/*
 * Process-wide settings for the promise classes; mainThreadExecutor and logger start null and must
 * be assigned before MainThreadDispatcher or PromiseWorkers first use them, while the default
 * await timeout is one minute.
 */
package app.zaltenix;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import logging.Logger;
import task.TaskFactory;

public final class PromiseConfig {
  public static final PromiseConfig instance;

  public static volatile Executor mainThreadExecutor;

  public static volatile TaskFactory workerFactory;

  public static volatile Logger logger;

  public static volatile long timeoutMillis;

  static {
    instance = null;
    timeoutMillis = TimeUnit.MINUTES.toMillis(1L);
    workerFactory = new PromiseWorkers();
  }
}
