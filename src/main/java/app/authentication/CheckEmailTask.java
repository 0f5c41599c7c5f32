/*
 * Carries one email check from the dispatcher to the worker. It holds the dispatcher and the
 * email, and both invokeSuspend and invoke call checkEmailApi.checkEmail with them and return the
 * FetchResponse. The body never suspends, so the blocking check runs on whatever thread invokes
 * the task.
 */
package app.authentication;

import app.token.FetchResponse;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.jalvevel.network.authentication.CheckEmailAPIServiceWorkerDispatcher$check$1", f = "CheckEmailAPIServiceWorkerDispatcher.kt", l = {}, m = "invokeSuspend")
public final class CheckEmailTask extends SuspendLambda implements Function1<Continuation<? super FetchResponse>, Object> {
  // Gives access to the dispatcher's checkEmailApi.
  public final CheckEmailAPIServiceWorkerDispatcher this$0;
  public final String $email;

  public CheckEmailTask(CheckEmailAPIServiceWorkerDispatcher checkEmailAPIServiceWorkerDispatcher, String email, Continuation<? super CheckEmailTask> continuation) {
    super(1, (Continuation) continuation);
    this.this$0 = checkEmailAPIServiceWorkerDispatcher;
    this.$email = email;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    ResultKt.throwOnFailure($result);
    return this.this$0.checkEmailApi.checkEmail(this.$email);
  }

  @Override
  public Object invoke(Continuation<? super FetchResponse> continuation) {
    CheckEmailTask checkEmailTask = new CheckEmailTask(this.this$0, this.$email, (Continuation) continuation);

    // Unit is never a failure, so this throwOnFailure call always passes before the check runs.
    Object result = Unit.INSTANCE;
    ResultKt.throwOnFailure(result);
    return this.this$0.checkEmailApi.checkEmail(this.$email);
  }
}
