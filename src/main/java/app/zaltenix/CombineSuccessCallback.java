/*
 * Success handler that PromiseCombiner attaches to one input promise; it stores that input's value
 * in its slot of the shared ResultAggregator.
 */
package app.zaltenix;

import kotlin.Unit;

import task.Outcome;

import kotlin.jvm.internal.Lambda;

public final class CombineSuccessCallback extends Lambda implements kotlin.jvm.functions.Function1 {

  public final ResultAggregator aggregator;

  public final int index;

  public final PromiseImp<Outcome> result;

  @Override
  public Object invoke(Object it) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
    // storeResult returns true once no index is pending; the combined promise is set then, and any
    // later set is ignored by PromiseImp.
    if (aggregator.storeResult(index, it)) {
      result.set(aggregator);
    }
    return Unit.INSTANCE;
  }

  public CombineSuccessCallback(ResultAggregator aggregator, int i, PromiseImp<Outcome> promiseImp) {
    super(1);
    this.aggregator = aggregator;
    this.index = i;
    this.result = promiseImp;
  }
}
