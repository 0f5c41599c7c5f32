/*
 * Carries one logout from the dispatcher to the worker. It holds the dispatcher and the token,
 * calls logoutApi.logout with them and yields Unit. invoke runs the same body directly, with Unit
 * as the prior result.
 */
package app.authentication;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.jalvevel.network.authentication.LogoutAPIServiceWorkerDispatcher$logout$1", f = "LogoutAPIServiceWorkerDispatcher.kt", l = {}, m = "invokeSuspend")
public final class LogoutTask extends SuspendLambda implements Function1<Continuation<? super Unit>, Object> {
  public final LogoutAPIServiceWorkerDispatcher this$0;
  public final String $token;

  public LogoutTask(LogoutAPIServiceWorkerDispatcher logoutAPIServiceWorkerDispatcher, String token, Continuation<? super LogoutTask> continuation) {
    super(1, (Continuation) continuation);
    this.this$0 = logoutAPIServiceWorkerDispatcher;
    this.$token = token;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    ResultKt.throwOnFailure($result);
    // Runs without suspending, so the blocking logout occupies the thread that invokes the task.
    this.this$0.logoutApi.logout(this.$token);
    return Unit.INSTANCE;
  }

  @Override
  public Object invoke(Continuation<? super Unit> continuation) {
    LogoutTask logoutTask = new LogoutTask(this.this$0, this.$token, (Continuation) continuation);

    Object result = Unit.INSTANCE;
    // Unit is never a failure, so this check always passes.
    ResultKt.throwOnFailure(result);
    this.this$0.logoutApi.logout(this.$token);
    return result;
  }
}
