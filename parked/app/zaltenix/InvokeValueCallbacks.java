package app.zaltenix;

import he.t_2;

/**
 * Task handed to a worker that runs a value callback with the captured value.
 */
public final class InvokeValueCallbacks extends ne.h_2 implements te.l_2 {

  public final PromiseImp.Callback callback;

  public final Object value;

  @Override
  public final Object f(Object obj) {
    kotlin.c_2.b(obj);
    this.callback.callback.invoke(this.value);
    return t_2.a;
  }

  /**
   * Makes a copy bound to the given completion and runs the callback right away.
   */
  @Override
  public Object invoke(Object obj) {
    le.d_2 completion = (le.d_2) obj;
    InvokeValueCallbacks promiseImp = new InvokeValueCallbacks(this.callback, this.value, completion);
    t_2 unit = t_2.a;
    PromiseImp.Callback callback = promiseImp.callback;
    kotlin.c_2.b(unit);
    callback.callback.invoke(promiseImp.value);
    return unit;
  }

  public InvokeValueCallbacks(PromiseImp.Callback callback, Object obj, le.d_2 continuation) {
    super(1, continuation);
    this.callback = callback;
    this.value = obj;
  }
}
