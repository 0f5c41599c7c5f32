/*
 * Runs the repository's resetState on behalf of the dispatcher's resetState through
 * worker.execute. Unlike the refresh lambda, this one only empties the page cache and posts
 * nothing to observers. Both entry points return Unit.
 */
package app.conversation;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.ResultKt;

@DebugMetadata(c = "com.jalvevel.data.conversation.ConversationRepositoryWorkerDispatcher$resetState$1", f = "ConversationRepositoryWorkerDispatcher.kt", l = {}, m = "invokeSuspend")
public final class ResetStateContinuation extends SuspendLambda implements Function1<Object, Object> {

    public final ConversationRepositoryWorkerDispatcher dispatcher;

    public ResetStateContinuation(ConversationRepositoryWorkerDispatcher dispatcher, Continuation<? super ResetStateContinuation> continuation) {
        // Arity 1 matches Function1: the lambda takes only its continuation.
        super(1, (Continuation) continuation);
        this.dispatcher = dispatcher;
    }

    @Override
    public Object invoke(Object continuation) {
        // the new instance is unused; the block runs inline below
        new ResetStateContinuation(dispatcher, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // Unit is never a failed Result, so this check passes and the reset runs.
        ResultKt.throwOnFailure(unit);
        dispatcher.repository.resetState();
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed Result that was passed in on resume before resetting.
        ResultKt.throwOnFailure(obj);
        dispatcher.repository.resetState();
        return Unit.INSTANCE;
    }
}
