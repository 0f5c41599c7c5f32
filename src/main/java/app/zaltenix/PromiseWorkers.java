/*
 * Builds the Launchers that promise callbacks run on: getDefault makes a worker named "uiWorker"
 * on the shared main-thread dispatcher, getNamed one on a new single-thread dispatcher. Both throw
 * an uninitialized-property exception while PromiseConfig.logger is unset.
 */
package app.zaltenix;

import logging.Logger;

import task.Launcher;
import task.TaskFactory;

public final class PromiseWorkers implements TaskFactory {
  @Override
  public Launcher getDefault() {
    PromiseDispatcher.MainThreadDispatcher dispatcher = PromiseDispatcher.MainThreadDispatcher.instance;
    PromiseConfig promiseConfig = PromiseConfig.instance;
    Logger logger = PromiseConfig.logger;
    if (logger == null) {
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("logger");
      throw null;
    }
    return new AsyncWorkerImp("uiWorker", logger, dispatcher);
  }

  @Override
  public Launcher getNamed(String name) {
    // Each call creates a new single-thread executor, even for a name used before.
    PromiseDispatcher.SingleThreadDispatcher dispatcher = new PromiseDispatcher.SingleThreadDispatcher(name);
    PromiseConfig promiseConfig = PromiseConfig.instance;
    Logger logger = PromiseConfig.logger;
    if (logger == null) {
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("logger");
      throw null;
    }
    return new AsyncWorkerImp(name, logger, dispatcher);
  }
}
