/*
 * Handles the second sign-in step: fetching the SMS details for a token and verifying a code, each
 * as a task on the worker Launcher that returns a Deferred. The SMS task is a local class that
 * runs SmsTwoFactorCall through apiClient.executeForBody and keeps only the cellphone.
 * Verification uses VerifyTwoFactorTask, which runs VerifyTwoFactorCall through executeForSuccess.
 */
package app.authentication;

import app.api.ApiErrorHandler;
import app.api.ApiProvider;
import app.api.BaseRepository;
import app.token.SmsData;
import app.token.TwoFactorApi;
import com.jalvevel.network.authentication.SmsResponse;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import task.Deferred;
import task.Launcher;

public final class TwoFactorAPIService extends BaseRepository implements TwoFactorApi {
  public final ApiErrorHandler apiClient;
  public final Launcher worker;

  public TwoFactorAPIService(ApiProvider provider, ApiErrorHandler apiClient, Launcher launcher) {
    super(provider);
    Intrinsics.checkNotNullParameter(launcher, "worker");
    this.apiClient = apiClient;
    this.worker = launcher;
  }

  @Override
  public Deferred<SmsData> fetchTwoFactorInfo(final String token) {
    // token is not null-checked before the task captures it.
    @DebugMetadata(c = "com.jalvevel.network.authentication.TwoFactorAPIService$sms$1", f = "TwoFactorAPIService.kt", l = {}, m = "invokeSuspend")
    final class SmsTwoFactorTask extends SuspendLambda implements Function1<Continuation<? super SmsData>, Object> {
      SmsTwoFactorTask(Continuation<?> continuation) {
        super(1, (Continuation) continuation);
      }

      @Override
      public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        TwoFactorAPIService service = TwoFactorAPIService.this;
        // executeForBody returns the decoded SmsResponse; anything it throws propagates out of the
        // task.
        SmsResponse response = service.apiClient.executeForBody(new SmsTwoFactorCall(service, token));
        // Only the cellphone is copied into SmsData.
        return new SmsData(response.getCellphone());
      }

      @Override
      public Object invoke(Continuation<? super SmsData> continuation) {
        // Builds a task bound to the given continuation and runs its body at once without
        // suspending.
        return new SmsTwoFactorTask(continuation).invokeSuspend(Unit.INSTANCE);
      }
    }

    return this.worker.create(new SmsTwoFactorTask(null));
  }

  @Override
  public Deferred<Unit> verifyTwoFactorCode(final String code, final String token) {
    Intrinsics.checkNotNullParameter(code, "code");
    // Only code is checked here. The task takes token before code, the reverse of this method's
    // parameters.
    return this.worker.create(new VerifyTwoFactorTask(this, token, code, null));
  }
}
