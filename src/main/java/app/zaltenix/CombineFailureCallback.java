/*
 * Failure handler that PromiseCombiner attaches to one input promise at a fixed index; it either
 * records a null in that slot or fails the combined promise at once.
 */
package app.zaltenix;

import kotlin.Unit;

import task.Outcome;
import task.TranslatedException;

import kotlin.jvm.internal.Lambda;

public final class CombineFailureCallback extends Lambda implements kotlin.jvm.functions.Function1 {

  public final boolean ignoreErrors;

  public final ResultAggregator aggregator;

  public final int index;

  public final PromiseImp<Outcome> result;

  @Override
  public Object invoke(Object obj) {
    TranslatedException it = (TranslatedException) obj;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
    // With ignoreErrors a failed input counts as finished with a null slot, so the combined result
    // still completes once every index has reported.
    if (ignoreErrors) {
      if (aggregator.storeResult(index, null)) {
        result.set(aggregator);
      }
    } else {
      result.fail(it);
    }
    return Unit.INSTANCE;
  }

  public CombineFailureCallback(boolean z, ResultAggregator aggregator, int i, PromiseImp<Outcome> promiseImp) {
    super(1);
    this.ignoreErrors = z;
    this.aggregator = aggregator;
    this.index = i;
    this.result = promiseImp;
  }
}
