/*
 * Coroutine body behind AuthenticationInteractor.getPresetLoginEmail: it waits on the repository's
 * preset email and returns that String as its result. invoke binds a fresh copy to the given
 * continuation and runs it at once with Unit.INSTANCE.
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

@DebugMetadata(c = "com.jalvevel.manager.domain.login.AuthenticationInteractor$getPresetLoginEmail$1", f = "AuthenticationInteractor.kt", l = {}, m = "invokeSuspend")
public final class PresetLoginEmailJob extends SuspendLambda implements Function1<Object, Object> {
    public final AuthenticationInteractor this$0;

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        // Only TranslatedException is caught, and rethrow raises that same object again; other
        // exceptions are not caught at all, so every failure reaches the caller unchanged.
        try { return Deferred.DefaultImpls.awaitWithDefaults(this.this$0.repository.getPresetLoginEmail(), null, 1, null); } catch (TranslatedException e) { throw rethrow(e); }
    }

    @Override
    public Object invoke(Object $result) {
        // The catch re-raises the caught Throwable through rethrow, so failures in invokeSuspend
        // reach invoke's caller as the same object.
        try {
            Continuation continuation = (Continuation) $result;
            return new PresetLoginEmailJob(this.this$0, continuation).invokeSuspend(Unit.INSTANCE);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public PresetLoginEmailJob(AuthenticationInteractor authenticationInteractor, Continuation<? super PresetLoginEmailJob> $completion) {
        super(1, (Continuation) $completion);
        this.this$0 = authenticationInteractor;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
