/*
 * Carries one DisplayElement from DisplayPresenterMainThreadDispatcher to its DisplayPresenter, as
 * a one-argument Kotlin suspend lambda. Running it through either invoke or invokeSuspend makes a
 * single showDisplay call with the stored element and yields Unit.
 */
package app.presenter;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.jalvevel.manager.domain.presenter.DisplayPresenterMainThreadDispatcher$pushDisplay$1", f = "DisplayPresenterMainThreadDispatcher.kt", l = {}, m = "invokeSuspend")
public final class PushDisplayContinuation extends SuspendLambda implements Function1<Object, Object> {

  public final DisplayPresenterMainThreadDispatcher dispatcher;
  public final DisplayElement displayElement;

  public PushDisplayContinuation(DisplayPresenterMainThreadDispatcher dispatcher, DisplayElement displayElement, Continuation<? super PushDisplayContinuation> completion) {
    super(1, (Continuation) completion);
    this.dispatcher = dispatcher;
    this.displayElement = displayElement;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    // A failure result is rethrown before the presenter is called.
    ResultKt.throwOnFailure(result);
    this.dispatcher.displayPresenter.showDisplay(this.displayElement);
    return Unit.INSTANCE;
  }


  @Override
  public Object invoke(Object completion) {

    Continuation unit = new PushDisplayContinuation(dispatcher, displayElement, (Continuation)completion);


    Unit result = Unit.INSTANCE;
    ResultKt.throwOnFailure(result);

    // Shows the stored element directly and returns Unit, the same outcome as invokeSuspend on
    // success.
    dispatcher.displayPresenter.showDisplay(displayElement);

    return result;
  }
}
