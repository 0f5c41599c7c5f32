/*
 * Runs the blocking loadFirstPage for one comment on behalf of the dispatcher, which passes this
 * lambda to worker.create. invoke and invokeSuspend each call repository.loadFirstPage(commentId)
 * and return its page, so a cached first page is returned without a fetch.
 */
package app.conversation;

import app.common.ContextId;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.ResultKt;

@DebugMetadata(c = "com.jalvevel.data.conversation.ConversationRepositoryWorkerDispatcher$loadFirstPage$1", f = "ConversationRepositoryWorkerDispatcher.kt", l = {}, m = "invokeSuspend")
public final class LoadFirstPageContinuation extends SuspendLambda implements Function1<Object, Object> {
    public final ContextId commentId;

    public final ConversationRepositoryWorkerDispatcher dispatcher;

    public LoadFirstPageContinuation(ConversationRepositoryWorkerDispatcher dispatcher, ContextId contextId, Continuation<? super LoadFirstPageContinuation> continuation) {
        // Arity 1 matches Function1: the lambda takes only its continuation.
        super(1, (Continuation) continuation);
        this.dispatcher = dispatcher;
        this.commentId = contextId;
    }

    @Override
    public Object invoke(Object continuation) {
        // the new instance is unused; the block runs inline below
        new LoadFirstPageContinuation(dispatcher, commentId, (Continuation) continuation);
        // Unit is never a failed Result, so this check never throws and the load runs.
        ResultKt.throwOnFailure(Unit.INSTANCE);
        return dispatcher.repository.loadFirstPage(commentId);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Throws first if the resumed value is a failed Result, so the load does not run after a
        // failure.
        ResultKt.throwOnFailure(obj);
        return dispatcher.repository.loadFirstPage(commentId);
    }
}
