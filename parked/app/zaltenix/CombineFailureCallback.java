package app.zaltenix;

import he.t_2;

import task.Outcome;
import task.TranslatedException;

import ue.n_2;

public final class CombineFailureCallback extends n_2 implements te.l_2 {

  public final boolean ignoreErrors;

  public final ResultAggregator aggregator;

  public final int index;

  public final PromiseImp<Outcome> result;

  @Override
  public Object invoke(Object obj) {
    TranslatedException it = (TranslatedException) obj;
    ue.l_2.e(it, "it");
    // With errors ignored, a failed input counts as done with a null slot, so the combination can
    // still complete.
    if (ignoreErrors) {
      if (aggregator.storeResult(index, null)) {
        result.set(aggregator);
      }
    } else {
      // Otherwise any failure fails the whole combination.
      result.fail(it);
    }
    return t_2.a;
  }

  public CombineFailureCallback(boolean z, ResultAggregator aggregator, int i, PromiseImp<Outcome> promiseImp) {
    super(1);
    this.ignoreErrors = z;
    this.aggregator = aggregator;
    this.index = i;
    this.result = promiseImp;
  }
}
