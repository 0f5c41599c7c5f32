/*
 * Suspendable task that reads the acknowledgement flag from the dispatcher's blocking service. A
 * caller of invoke supplies a continuation, and invoke makes a fresh instance bound to it and runs
 * invokeSuspend at once. The blocking read therefore happens on whichever thread calls invoke.
 */
package app.alsavan;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.jalvevel.network.uxflows.AlsaVanAPIServiceWorkerDispatcher$getDontAskConfirmAcknowledge$1", f = "AlsaVanAPIServiceWorkerDispatcher.kt", l = {}, m = "invokeSuspend")
public final class GetDontAskConfirmAcknowledgeContinuation extends SuspendLambda implements Function1<Object, Object> {
    public final AlsaVanAPIServiceWorkerDispatcher dispatcher;

    public GetDontAskConfirmAcknowledgeContinuation(AlsaVanAPIServiceWorkerDispatcher pushNotificationApiServiceWorkerDispatcher, Continuation<? super GetDontAskConfirmAcknowledgeContinuation> continuation) {
        super(1, (Continuation) continuation);
        this.dispatcher = pushNotificationApiServiceWorkerDispatcher;
    }

    @Override
    public Object invoke(Object obj) {
        return new GetDontAskConfirmAcknowledgeContinuation(this.dispatcher, (Continuation) obj).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // throwOnFailure throws only if the result is a failure wrapper, and the Unit passed by
        // invoke never is.
        kotlin.ResultKt.throwOnFailure(result);
        // The primitive boolean is autoboxed into the Object result.
        return this.dispatcher.service.getDontAskConfirmAcknowledge();

    }
}
