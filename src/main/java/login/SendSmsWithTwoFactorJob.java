/*
 * Coroutine body behind AuthenticationInteractor.sendSmsWithTwoFactorToken: it waits on the
 * repository's SMS request and returns the SmsDestination as its result. invoke binds a fresh copy
 * to the given continuation and runs it at once with Unit.INSTANCE.
 */
package login;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import task.Deferred;
import task.TranslatedException;

@DebugMetadata(c = "com.jalvevel.manager.domain.login.AuthenticationInteractor$sendSMSWithTwoFactorToken$1", f = "AuthenticationInteractor.kt", l = {}, m = "invokeSuspend")
public final class SendSmsWithTwoFactorJob extends SuspendLambda implements Function1<Object, Object> {
    public final AuthenticationInteractor this$0;

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        // Only TranslatedException is caught, and rethrow raises that same object again; other
        // exceptions are not caught, so every failure reaches the caller unchanged.
        try { return Deferred.DefaultImpls.awaitWithDefaults(this.this$0.repository.sendSmsWithTwoFactorToken(), null, 1, null); } catch (TranslatedException e) { throw rethrow(e); }
    }

    @Override
    public Object invoke(Object $result) {
        try {
            // The catch re-raises the caught Throwable through rethrow, so failures in
            // invokeSuspend reach invoke's caller as the same object.
            Continuation continuation = (Continuation) $result;
            return new SendSmsWithTwoFactorJob(this.this$0, continuation).invokeSuspend(Unit.INSTANCE);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public SendSmsWithTwoFactorJob(AuthenticationInteractor authenticationInteractor, Continuation<? super SendSmsWithTwoFactorJob> $completion) {
        super(1, (Continuation) $completion);
        this.this$0 = authenticationInteractor;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
