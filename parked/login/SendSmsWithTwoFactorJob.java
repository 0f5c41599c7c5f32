package login;

import base.Unit;
import app.context.Continuation;
import functions.Callback;
import kotlin.ResultKt;
import suspending.DebugInfo;
import suspending.SuspendBlock;
import task.Deferred;
import task.TranslatedException;

/**
 * Body of sendSmsWithTwoFactorToken(). The repository's SmsDestination becomes the Deferred's
 * value.
 */
@DebugInfo(c = "com.jalvevel.manager.domain.login.AuthenticationInteractor$sendSMSWithTwoFactorToken$1", f = "AuthenticationInteractor.kt", l = {}, m = "invokeSuspend")
public final class SendSmsWithTwoFactorJob extends SuspendBlock implements Callback {
    public final AuthenticationInteractor this$0;

    @Override
    public final Object invokeSuspend(Object $result) throws TranslatedException {
        ResultKt.throwOnFailure($result);
        return Deferred.DefaultImpls.awaitWithDefaults(this.this$0.repository.sendSmsWithTwoFactorToken(), null, 1, null);
    }

    @Override
    public Object invoke(Object $result) {
        // As in PresetLoginEmailJob, the try wraps invoke, so failures from the body leave
        // unchanged through rethrow.
        try {
            Continuation continuation = (Continuation) $result;
            return new SendSmsWithTwoFactorJob(this.this$0, continuation).invokeSuspend(Unit.INSTANCE);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public SendSmsWithTwoFactorJob(AuthenticationInteractor authenticationInteractor, Continuation<? super SendSmsWithTwoFactorJob> $completion) {
        super(1, $completion);
        this.this$0 = authenticationInteractor;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
