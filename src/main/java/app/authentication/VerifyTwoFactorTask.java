/*
 * Carries one code check from TwoFactorAPIService to the worker. It builds a VerifyTwoFactorCall
 * from the stored token and code, runs it through the service's apiClient.executeForSuccess and
 * yields Unit. invoke repeats the same body directly, with Unit as the prior result.
 */
package app.authentication;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.jalvevel.network.authentication.TwoFactorAPIService$verify$1", f = "TwoFactorAPIService.kt", l = {}, m = "invokeSuspend")
public final class VerifyTwoFactorTask extends SuspendLambda implements Function1<Continuation<? super Unit>, Object> {
  public final TwoFactorAPIService this$0;
  public final String $token;
  // verifyTwoFactorCode null-checks the code before building the task; the token gets no such
  // check.
  public final String $code;

  public VerifyTwoFactorTask(TwoFactorAPIService twoFactorAPIService, String token, String code, Continuation<? super VerifyTwoFactorTask> continuation) {
    super(1, (Continuation) continuation);
    this.this$0 = twoFactorAPIService;
    this.$token = token;
    this.$code = code;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    ResultKt.throwOnFailure($result);
    TwoFactorAPIService service = this.this$0;
    // The result of executeForSuccess is dropped, so failures reach the caller only as exceptions.
    service.apiClient.executeForSuccess(new VerifyTwoFactorCall(service, this.$token, this.$code));

    return Unit.INSTANCE;
  }

  @Override
  public Object invoke(Continuation<? super Unit> continuation) {
    VerifyTwoFactorTask verifyTwoFactorTask = new VerifyTwoFactorTask(this.this$0, this.$token, this.$code, (Continuation) continuation);

    Object result = Unit.INSTANCE;
    // Unit is never a failure, so this check never throws.
    ResultKt.throwOnFailure(result);
    TwoFactorAPIService service = this.this$0;
    service.apiClient.executeForSuccess(new VerifyTwoFactorCall(service, this.$token, this.$code));

    return result;
  }
}
