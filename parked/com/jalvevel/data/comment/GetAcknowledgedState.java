package com.jalvevel.data.comment;

import lang.Unit;

import kotlin.ResultKt;

import app.context.Continuation;

import coroutines.DebugMetadata;
import coroutines.SuspendLambda;

import functions.Callback;

@DebugMetadata(c = "com.jalvevel.data.comment.DontAskConfirmAcknowledgeRepository$get$1", f = "DontAskConfirmAcknowledgeRepository.kt", l = {}, m = "invokeSuspend")
public final class GetAcknowledgedState extends SuspendLambda implements Callback {
    public final DontAskConfirmAcknowledgeRepository this$0;

    // Body of get(): rethrows a failed resume result, then returns the cached or fetched
    // acknowledged flag.
    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        return DontAskConfirmAcknowledgeRepository.isAcknowledged(this.this$0);
    }

    public GetAcknowledgedState(DontAskConfirmAcknowledgeRepository dontAskConfirmAcknowledgeRepository, Continuation<? super GetAcknowledgedState> continuation) {
        super(1, (Continuation) continuation);
        this.this$0 = dontAskConfirmAcknowledgeRepository;
    }

    @Override // functions.Callback
    public Object invoke(Object o) {
        Continuation continuation = (Continuation) o;
        new GetAcknowledgedState(this.this$0, continuation);
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        return DontAskConfirmAcknowledgeRepository.isAcknowledged(this.this$0);
    }
}
