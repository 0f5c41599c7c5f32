/*
 * Runs the repository's invalidate on behalf of the dispatcher's clear, which passes this lambda
 * to worker.execute. invalidate empties the page cache and then posts Unit to the observers, so
 * later loads fetch again. Both invoke and invokeSuspend do the same work and return Unit.
 */
package app.conversation;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.ResultKt;

@DebugMetadata(c = "com.jalvevel.data.conversation.ConversationRepositoryWorkerDispatcher$refreshPages$1", f = "ConversationRepositoryWorkerDispatcher.kt", l = {}, m = "invokeSuspend")
public final class RefreshPagesContinuation extends SuspendLambda implements Function1<Object, Object> {

    public final ConversationRepositoryWorkerDispatcher dispatcher;

    public RefreshPagesContinuation(
            ConversationRepositoryWorkerDispatcher dispatcher,
            Continuation<? super RefreshPagesContinuation> continuation
    ) {
        // Arity 1 matches Function1: the only argument is the continuation.
        super(1, (Continuation) continuation);
        this.dispatcher = dispatcher;
    }

    @Override
    public Object invoke(Object continuation) {
        // the new instance is unused; the block runs inline below
        new RefreshPagesContinuation(
                dispatcher,
                (Continuation) continuation
        );
        Unit unit = Unit.INSTANCE;
        // Unit is never a failed Result, so the invalidate always runs.
        ResultKt.throwOnFailure(unit);
        dispatcher.repository.invalidate();
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed Result that was passed in on resume before invalidating.
        ResultKt.throwOnFailure(obj);
        dispatcher.repository.invalidate();
        return Unit.INSTANCE;
    }
}
