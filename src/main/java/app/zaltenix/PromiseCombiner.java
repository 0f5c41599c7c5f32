/*
 * Blocks until several Deferreds finish and returns their results as one Outcome whose slots
 * follow the array order. Each input gets a success and a failure callback sharing one
 * ResultAggregator and one combined promise, and run waits on that promise.
 */
package app.zaltenix;

import task.Deferred;
import task.Outcome;
import task.Pipeline;
import task.TranslatedException;

public final class PromiseCombiner implements Pipeline {
  public static final PromiseCombiner instance;

  @Override
  public Outcome run(Deferred[] deferred, boolean ignoreErrors) throws TranslatedException {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deferred, "promises");
    PromiseImp<Outcome> result = new PromiseImp<>(null, 0L, 3);
    ResultAggregator aggregator = new ResultAggregator(deferred.length);
    // With no promises no callback will set the result, so it is complete now.
    if (deferred.length == 0) {
      result.set(aggregator);
    }
    int i = 0;
    for (Deferred promise : deferred) {
      // With a null worker, PromiseImp inputs run these callbacks on the thread that completes the
      // input, not on a Launcher.
      promise.thenOn(null, new CombineSuccessCallback(aggregator, i, result))
      .catchOn(null, new CombineFailureCallback(ignoreErrors, aggregator, i, result));
      i++;
    }
    return (Outcome) Deferred.DefaultImpls.awaitWithDefaults(result, null, 1, null);
  }

  static {
    PromiseCombiner promiseCombiner = new PromiseCombiner();
    instance = promiseCombiner;
  }
}
