/*
 * Carries one deep link request from DeepLinkReceiverPresenterMainThreadDispatcher to its
 * presenter, as a one-argument Kotlin suspend lambda. It holds the dispatcher, the URL and the
 * query map. Whether the Launcher runs invoke or invokeSuspend, the work is a single call to the
 * presenter's handleDeepLink, and the returned Boolean becomes the lambda's result.
 */
package app.presenter;

import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.jalvevel.manager.domain.presenter.DeepLinkReceiverPresenterMainThreadDispatcher$onDeepLinkReceived$1", f = "DeepLinkReceiverPresenterMainThreadDispatcher.kt", l = {}, m = "invokeSuspend")
public final class OnDeepLinkReceivedContinuation extends SuspendLambda implements Function1<Object, Object> {

  public final DeepLinkReceiverPresenterMainThreadDispatcher dispatcher;
  public final String url;
  public final Map<String, String> queryMap;

  public OnDeepLinkReceivedContinuation(DeepLinkReceiverPresenterMainThreadDispatcher dispatcher, String url, Map<String, String> queryMap, Continuation<? super OnDeepLinkReceivedContinuation> completion) {
    super(1, (Continuation) completion);
    this.dispatcher = dispatcher;
    this.url = url;
    this.queryMap = queryMap;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    // Rethrows the exception if the resumed value is a failure result, so the presenter is called
    // only on success.
    ResultKt.throwOnFailure(result);

    return dispatcher.presenter.handleDeepLink(this.url, this.queryMap);
  }


  @Override
  public Object invoke(Object completion) {
    Continuation continuation = new OnDeepLinkReceivedContinuation(this.dispatcher, this.url, this.queryMap, (Continuation)completion);
    Unit unit = Unit.INSTANCE;
    ResultKt.throwOnFailure(unit);

    // Calls the presenter directly with the stored URL and map and returns its Boolean, boxed, as
    // the result.
    return dispatcher.presenter.handleDeepLink(url, queryMap);

  }
}
