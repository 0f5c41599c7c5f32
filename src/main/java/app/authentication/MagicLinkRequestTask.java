/*
 * Carries one magic-link request from MagicLinkAPIService to the worker. It builds a
 * MagicLinkRequestCall for the stored email, runs it through the service's
 * apiClient.executeForSuccess and yields Unit. invoke does the same directly.
 */
package app.authentication;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.jalvevel.network.authentication.MagicLinkAPIService$request$1", f = "MagicLinkAPIService.kt", l = {}, m = "invokeSuspend")
public final class MagicLinkRequestTask extends SuspendLambda implements Function1<Continuation<? super Unit>, Object> {
  public final MagicLinkAPIService this$0;
  public final String $email;

  public MagicLinkRequestTask(MagicLinkAPIService magicLinkAPIService, String email, Continuation<? super MagicLinkRequestTask> continuation) {
    super(1, (Continuation) continuation);
    this.this$0 = magicLinkAPIService;
    this.$email = email;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    ResultKt.throwOnFailure($result);
    final MagicLinkAPIService service = this.this$0;
    final String email = this.$email;
    // The service is passed into the call so the call can reach getApi. Whatever executeForSuccess
    // returns is dropped.
    service.apiClient.executeForSuccess(new MagicLinkRequestCall(service, email));

    return Unit.INSTANCE;
  }

  @Override
  public Object invoke(Continuation<? super Unit> continuation) {
    MagicLinkRequestTask magicLinkRequestTask = new MagicLinkRequestTask(this.this$0, this.$email, (Continuation) continuation);

    // Unit is never a failure, so this throwOnFailure call always passes.
    Object result = Unit.INSTANCE;
    ResultKt.throwOnFailure(result);
    MagicLinkAPIService service = this.this$0;
    service.apiClient.executeForSuccess(new MagicLinkRequestCall(service, this.$email));
    return result;
  }
}
