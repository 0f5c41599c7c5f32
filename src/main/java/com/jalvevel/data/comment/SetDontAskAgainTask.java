/*
 * Task that setDontAskAgain hands to the worker; it records an acknowledgement with the API only
 * when one is requested and not yet present, and then caches true.
 */
package com.jalvevel.data.comment;

import app.comment2.Await;
import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import task.Deferred;

import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.jalvevel.data.comment.DontAskConfirmAcknowledgeRepository$setDontAskAgain$1", f = "DontAskConfirmAcknowledgeRepository.kt", l = {}, m = "invokeSuspend")
public final class SetDontAskAgainTask extends SuspendLambda implements Function1<Object, Object> {
    public final DontAskConfirmAcknowledgeRepository this$0;
    public final boolean value;

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        // Example: value false returns at once without touching the API; value true with an
        // acknowledgement already known returns too; only true with false known reaches the API.
        // Checking may itself fetch from the API on a cache miss.
        if (!this.value || DontAskConfirmAcknowledgeRepository.isAcknowledged(this.this$0) == this.value) {
            return Unit.INSTANCE;
        }
        Await.awaitWithDefaults(this.this$0.api.setDontAskConfirmAcknowledge(), null, 1, null);
        // Runs only after the API call has been awaited; if that await throws, the cache keeps its
        // earlier value.
        this.this$0.flags.put(this.this$0.sessionId, true);
        return Unit.INSTANCE;
    }

    public SetDontAskAgainTask(boolean z, DontAskConfirmAcknowledgeRepository dontAskConfirmAcknowledgeRepository, Continuation<? super SetDontAskAgainTask> continuation) {
        super(1, (Continuation) continuation);
        this.value = z;
        this.this$0 = dontAskConfirmAcknowledgeRepository;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object o) {
        Continuation continuation = (Continuation) o;
        // Builds a copy bound to the given continuation, keeping the requested value, and runs its
        // body immediately.
        return new SetDontAskAgainTask(this.value, this.this$0, continuation).invokeSuspend(Unit.INSTANCE);
    }
}
