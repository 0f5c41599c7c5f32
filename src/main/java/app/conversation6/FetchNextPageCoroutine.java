/*
 * Coroutine body that loads a following page of conversation messages for
 * ConversationWorkerDispatcher. invoke binds a new copy to the continuation it receives and runs
 * invokeSuspend immediately. invokeSuspend forwards the captured page request to the dispatcher's
 * conversationApi.fetchNextPage and returns that result with no suspension point.
 */
package app.conversation6;

import app.conversation.FetchPageRequest;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.jalvevel.network.conversation.ConversationAPIServiceWorkerDispatcher$fetchNextPage$1", f = "ConversationAPIServiceWorkerDispatcher.kt", l = {}, m = "invokeSuspend")
public final class FetchNextPageCoroutine extends SuspendLambda implements Function1<Object, Object> {
    public final /* synthetic */ FetchPageRequest $fetchPageRequest;
    public final /* synthetic */ ConversationWorkerDispatcher this$0;

    public FetchNextPageCoroutine(ConversationWorkerDispatcher conversationWorkerDispatcher, FetchPageRequest fetchPageRequest, Continuation<? super FetchNextPageCoroutine> continuation) {
        // The arity of 1 reflects the one argument, the continuation, that invoke receives.
        super(1, (Continuation) continuation);
        this.this$0 = conversationWorkerDispatcher;
        this.$fetchPageRequest = fetchPageRequest;
    }

    // Runs the body on a fresh instance bound to the given continuation.
    @Override
    public Object invoke(Object obj) {
        return new FetchNextPageCoroutine(this.this$0, this.$fetchPageRequest, (Continuation) obj).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume value; the Unit passed by invoke lets the fetch proceed.
        ResultKt.throwOnFailure(obj);
        return this.this$0.conversationApi.fetchNextPage(this.$fetchPageRequest);
    }
}
