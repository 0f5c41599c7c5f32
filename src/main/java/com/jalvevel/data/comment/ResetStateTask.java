/*
 * Task that resetState hands to the worker; it empties the flag cache so that the next
 * isAcknowledged call goes back to the API.
 */
package com.jalvevel.data.comment;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.jalvevel.data.comment.DontAskConfirmAcknowledgeRepository$resetState$1", f = "DontAskConfirmAcknowledgeRepository.kt", l = {}, m = "invokeSuspend")
public final class ResetStateTask extends SuspendLambda implements Function1<Object, Object> {
    public final DontAskConfirmAcknowledgeRepository this$0;

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        // clear drops every entry in flags, not only the one stored under this repository's
        // sessionId.
        this.this$0.flags.clear();
        return Unit.INSTANCE;
    }

    public ResetStateTask(DontAskConfirmAcknowledgeRepository dontAskConfirmAcknowledgeRepository, Continuation<? super ResetStateTask> continuation) {
        super(1, (Continuation) continuation);
        this.this$0 = dontAskConfirmAcknowledgeRepository;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object o) {
        Continuation continuation = (Continuation) o;
        // Builds a copy bound to the given continuation and runs its body at once with Unit as the
        // resume value.
        return new ResetStateTask(this.this$0, continuation).invokeSuspend(Unit.INSTANCE);
    }
}
