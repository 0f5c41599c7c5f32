package app.zaltenix;

import he.t_2;

import task.TranslatedException;

/**
 * Task handed to a worker that runs an error callback with the captured exception.
 */
public final class InvokeErrorCallbacks extends ne.h_2 implements te.l_2 {

  public final PromiseImp.Callback<TranslatedException> callback;

  public final TranslatedException exception;

  @Override
  public final Object f(Object obj) {
    kotlin.c_2.b(obj);
    this.callback.callback.invoke(this.exception);
    return t_2.a;
  }

  /**
   * Makes a copy bound to the given completion and runs the callback right away, returning the
   * unit value.
   */
  @Override
  public Object invoke(Object obj) {
    le.d_2 completion = (le.d_2) obj;
    InvokeErrorCallbacks promiseImp = new InvokeErrorCallbacks(this.callback, this.exception, completion);
    t_2 unit = t_2.a;
    PromiseImp.Callback<TranslatedException> callback = promiseImp.callback;
    kotlin.c_2.b(unit);
    callback.callback.invoke(promiseImp.exception);
    return unit;
  }

  public InvokeErrorCallbacks(PromiseImp.Callback<TranslatedException> callback, TranslatedException translatedException, le.d_2<? super InvokeErrorCallbacks> continuation) {
    super(1, (le.d_2) continuation);
    this.callback = callback;
    this.exception = translatedException;
  }
}
