/*
 * Hands out a new unnamed PromiseImp with the configured default timeout on each request.
 */
package app.zaltenix;

import task.Deferred;
import task.DeferredProvider;

public final class PromiseFactory<Value> implements DeferredProvider<Value> {
  @Override
  public Deferred<Value> getDeferred() {
    return new PromiseImp<>(null, 0L, 3);
  }
}
