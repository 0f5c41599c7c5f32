/*
 * Coroutine body that runs a first-page conversation fetch for ConversationWorkerDispatcher.
 * invoke makes a new instance bound to the supplied continuation and runs invokeSuspend at once.
 * invokeSuspend calls the dispatcher's conversationApi.fetchFirstPage with the captured request
 * and returns its response directly, with no suspension point.
 */
package app.conversation6;

import app.conversation.FetchRequest;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.jalvevel.network.conversation.ConversationAPIServiceWorkerDispatcher$fetchFirstPage$1", f = "ConversationAPIServiceWorkerDispatcher.kt", l = {}, m = "invokeSuspend")
public final class FetchFirstPageCoroutine extends SuspendLambda implements Function1<Object, Object> {
    public final /* synthetic */ FetchRequest $fetchRequest;
    public final /* synthetic */ ConversationWorkerDispatcher this$0;

    public FetchFirstPageCoroutine(ConversationWorkerDispatcher conversationWorkerDispatcher, FetchRequest fetchRequest, Continuation<? super FetchFirstPageCoroutine> continuation) {
        // Arity 1 matches Function1: the single argument is the continuation passed to invoke.
        super(1, (Continuation) continuation);
        this.this$0 = conversationWorkerDispatcher;
        this.$fetchRequest = fetchRequest;
    }

    // Runs the body on a fresh instance bound to the given continuation.
    @Override
    public Object invoke(Object obj) {
        return new FetchFirstPageCoroutine(this.this$0, this.$fetchRequest, (Continuation) obj).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Throws if the resume value carries a failure; invoke passes Unit, so a normal run goes
        // straight on.
        ResultKt.throwOnFailure(obj);
        return this.this$0.conversationApi.fetchFirstPage(this.$fetchRequest);
    }
}
