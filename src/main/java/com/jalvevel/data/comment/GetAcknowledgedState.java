/*
 * Task that get hands to the worker; running it yields the acknowledgement from isAcknowledged,
 * which uses the cached value when present and otherwise waits on the API and caches its answer.
 * Both entry points produce that value from the repository held in this$0.
 */
package com.jalvevel.data.comment;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.jalvevel.data.comment.DontAskConfirmAcknowledgeRepository$get$1", f = "DontAskConfirmAcknowledgeRepository.kt", l = {}, m = "invokeSuspend")
public final class GetAcknowledgedState extends SuspendLambda implements Function1<Object, Object> {
    public final DontAskConfirmAcknowledgeRepository this$0;

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows if the task was resumed with a failure instead of a value.
        ResultKt.throwOnFailure($result);
        return DontAskConfirmAcknowledgeRepository.isAcknowledged(this.this$0);
    }

    public GetAcknowledgedState(DontAskConfirmAcknowledgeRepository dontAskConfirmAcknowledgeRepository, Continuation<? super GetAcknowledgedState> continuation) {
        super(1, (Continuation) continuation);
        this.this$0 = dontAskConfirmAcknowledgeRepository;
    }

    // Entry used when the task is run as a one-argument function; it computes the result directly
    // through isAcknowledged rather than through invokeSuspend.
    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object o) {
        Continuation continuation = (Continuation) o;
        new GetAcknowledgedState(this.this$0, continuation);
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        return DontAskConfirmAcknowledgeRepository.isAcknowledged(this.this$0);
    }
}
