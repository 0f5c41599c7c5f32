/*
 * Value counterpart of InvokeErrorCallbacks: the worker runs it to pass a promise's value to the
 * stored success callback.
 */
package app.zaltenix;

import kotlin.Unit;

public final class InvokeValueCallbacks extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {

  public final PromiseImp.Callback callback;

  public final Object value;

  @Override
  public final Object invokeSuspend(Object obj) {
    // Throws if the result handed in is a failure, so the callback is not run.
    kotlin.ResultKt.throwOnFailure(obj);
    this.callback.callback.invoke(this.value);
    return Unit.INSTANCE;
  }

  @Override
  public Object invoke(Object obj) {
    kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) obj;
    // Each invocation builds a new instance with the given completion and calls the callback at
    // once with the captured value.
    InvokeValueCallbacks promiseImp = new InvokeValueCallbacks(this.callback, this.value, completion);
    Unit unit = Unit.INSTANCE;
    PromiseImp.Callback callback = promiseImp.callback;
    kotlin.ResultKt.throwOnFailure(unit);
    callback.callback.invoke(promiseImp.value);
    return unit;
  }

  public InvokeValueCallbacks(PromiseImp.Callback callback, Object obj, kotlin.coroutines.Continuation continuation) {
    super(1, continuation);
    this.callback = callback;
    this.value = obj;
  }
}
