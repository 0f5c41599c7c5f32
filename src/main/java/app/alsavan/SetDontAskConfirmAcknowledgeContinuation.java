/*
 * Suspendable task that stores the acknowledgement through the dispatcher's blocking service.
 * invoke makes a fresh instance bound to the given continuation and runs invokeSuspend
 * immediately, so the blocking write runs on the calling thread.
 */
package app.alsavan;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.jalvevel.network.uxflows.AlsaVanAPIServiceWorkerDispatcher$setDontAskConfirmAcknowledge$1", f = "AlsaVanAPIServiceWorkerDispatcher.kt", l = {}, m = "invokeSuspend")
public final class SetDontAskConfirmAcknowledgeContinuation extends SuspendLambda implements Function1<Object, Object> {
    public final AlsaVanAPIServiceWorkerDispatcher dispatcher;

    public SetDontAskConfirmAcknowledgeContinuation(AlsaVanAPIServiceWorkerDispatcher pushNotificationApiServiceWorkerDispatcher, Continuation<? super SetDontAskConfirmAcknowledgeContinuation> continuation) {
        super(1, (Continuation) continuation);
        this.dispatcher = pushNotificationApiServiceWorkerDispatcher;
    }

    @Override
    public Object invoke(Object obj) {
        return new SetDontAskConfirmAcknowledgeContinuation(this.dispatcher, (Continuation) obj).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        this.dispatcher.service.setDontAskConfirmAcknowledge();
        // Unit is returned instead of null so that a Deferred<Unit> completes with the unit value.
        return Unit.INSTANCE;
    }
}
