/*
 * Coroutine body that runs a promise's error callback on a Launcher:
 * PromiseImp.invokeErrorCallbacks hands an instance to the worker's execute, and running it passes
 * the stored exception to the stored callback.
 */
package app.zaltenix;

import kotlin.Unit;

import task.TranslatedException;

public final class InvokeErrorCallbacks extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {

  public final PromiseImp.Callback<TranslatedException> callback;

  public final TranslatedException exception;

  @Override
  public final Object invokeSuspend(Object obj) {
    // A failed result handed in is thrown here, so the callback does not run.
    kotlin.ResultKt.throwOnFailure(obj);
    this.callback.callback.invoke(this.exception);
    return Unit.INSTANCE;
  }

  @Override
  public Object invoke(Object obj) {
    kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) obj;
    // Builds a fresh copy bound to the given completion, then calls the callback on it directly
    // instead of going through invokeSuspend.
    InvokeErrorCallbacks promiseImp = new InvokeErrorCallbacks(this.callback, this.exception, completion);
    Unit unit = Unit.INSTANCE;
    PromiseImp.Callback<TranslatedException> callback = promiseImp.callback;
    kotlin.ResultKt.throwOnFailure(unit);
    callback.callback.invoke(promiseImp.exception);
    return unit;
  }

  public InvokeErrorCallbacks(PromiseImp.Callback<TranslatedException> callback, TranslatedException translatedException, kotlin.coroutines.Continuation<? super InvokeErrorCallbacks> continuation) {
    super(1, (kotlin.coroutines.Continuation) continuation);
    this.callback = callback;
    this.exception = translatedException;
  }
}
