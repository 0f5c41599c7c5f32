package app.zaltenix;

import he.t_2;

import task.Outcome;

import ue.n_2;

public final class CombineSuccessCallback extends n_2 implements te.l_2 {

  public final ResultAggregator aggregator;

  public final int index;

  public final PromiseImp<Outcome> result;

  @Override
  public Object invoke(Object it) {
    ue.l_2.e(it, "it");
    // Only the callback that clears the last pending index sets the result; earlier ones just
    // store their value.
    if (aggregator.storeResult(index, it)) {
      result.set(aggregator);
    }
    return t_2.a;
  }

  public CombineSuccessCallback(ResultAggregator aggregator, int i, PromiseImp<Outcome> promiseImp) {
    super(1);
    this.aggregator = aggregator;
    this.index = i;
    this.result = promiseImp;
  }
}
