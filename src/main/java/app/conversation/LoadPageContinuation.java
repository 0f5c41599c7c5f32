/*
 * Runs the blocking loadPage for one Page on behalf of the dispatcher, which passes this lambda to
 * worker.create. invoke and invokeSuspend each call repository.loadPage(page) and return the page.
 * A page already cached under an equal PageKey comes back without a fetch.
 */
package app.conversation;

import app.common.Page;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.ResultKt;

@DebugMetadata(c = "com.jalvevel.data.conversation.ConversationRepositoryWorkerDispatcher$loadPage$1", f = "ConversationRepositoryWorkerDispatcher.kt", l = {}, m = "invokeSuspend")
public final class LoadPageContinuation extends SuspendLambda implements Function1<Object, Object> {

    public final ConversationRepositoryWorkerDispatcher dispatcher;

    public final Page page;

    public LoadPageContinuation(ConversationRepositoryWorkerDispatcher dispatcher, Page page, Continuation<? super LoadPageContinuation> continuation) {
        // Arity 1 matches Function1: the only argument is the continuation.
        super(1, (Continuation) continuation);
        this.dispatcher = dispatcher;
        this.page = page;
    }

    @Override
    public Object invoke(Object continuation) {
        // the new instance is unused; the block runs inline below
        new LoadPageContinuation(dispatcher, page, (Continuation) continuation);
        // Unit is never a failed Result, so this check never throws before the load.
        ResultKt.throwOnFailure(Unit.INSTANCE);
        return dispatcher.repository.loadPage(page);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed Result that was passed in on resume; otherwise the page is loaded.
        ResultKt.throwOnFailure(obj);
        return dispatcher.repository.loadPage(LoadPageContinuation.this.page);
    }
}
