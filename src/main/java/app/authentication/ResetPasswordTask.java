/*
 * Carries one password reset from ForgotPasswordAPIServiceWorkerDispatcher to the worker, calling
 * forgotPasswordApi.resetPassword with the stored email and yielding Unit. Both invokeSuspend and
 * invoke run that body straight through without suspending.
 */
package app.authentication;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.jalvevel.network.authentication.ForgotPasswordAPIServiceWorkerDispatcher$resetPassword$1", f = "ForgotPasswordAPIServiceWorkerDispatcher.kt", l = {}, m = "invokeSuspend")
public final class ResetPasswordTask extends SuspendLambda implements Function1<Continuation<? super Unit>, Object> {
  public final ForgotPasswordAPIServiceWorkerDispatcher this$0;
  // Already null-checked by the dispatcher before the task is built.
  public final String $email;

  public ResetPasswordTask(ForgotPasswordAPIServiceWorkerDispatcher forgotPasswordAPIServiceWorkerDispatcher, String email, Continuation<? super ResetPasswordTask> continuation) {
    super(1, (Continuation) continuation);
    this.this$0 = forgotPasswordAPIServiceWorkerDispatcher;
    this.$email = email;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    ResultKt.throwOnFailure($result);
    // Any exception from resetPassword propagates out of the task.
    this.this$0.forgotPasswordApi.resetPassword(this.$email);
    return Unit.INSTANCE;
  }

  @Override
  public Object invoke(Continuation<? super Unit> continuation) {
    ResetPasswordTask resetPasswordTask = new ResetPasswordTask(this.this$0, this.$email, (Continuation) continuation);

    Object result = Unit.INSTANCE;
    // With Unit as the prior result, this check never throws.
    ResultKt.throwOnFailure(result);
    this.this$0.forgotPasswordApi.resetPassword(this.$email);
    return result;
  }
}
