/*
 * Coroutine body that posts a conversation message for ConversationWorkerDispatcher. invoke
 * creates a new instance carrying the same four message values, bound to the given continuation,
 * and runs invokeSuspend right away. invokeSuspend calls the dispatcher's postMessageApi and
 * returns the created message without suspending.
 */
package app.conversation6;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.jalvevel.network.conversation.ConversationAPIServiceWorkerDispatcher$postMessage$1", f = "ConversationAPIServiceWorkerDispatcher.kt", l = {}, m = "invokeSuspend")
public final class PostMessageCoroutine extends SuspendLambda implements Function1<Object, Object> {
    public final /* synthetic */ String $commentId;
    public final /* synthetic */ String $contextId;
    public final /* synthetic */ String $kind;
    public final /* synthetic */ String $text;
    public final /* synthetic */ ConversationWorkerDispatcher this$0;

    public PostMessageCoroutine(ConversationWorkerDispatcher conversationWorkerDispatcher, String commentId, String kind, String contextId, String text, Continuation<? super PostMessageCoroutine> continuation) {
        // Arity 1: the continuation is the only argument invoke takes.
        super(1, (Continuation) continuation);
        this.this$0 = conversationWorkerDispatcher;
        this.$commentId = commentId;
        this.$kind = kind;
        this.$contextId = contextId;
        this.$text = text;
    }

    // Runs the body on a fresh instance bound to the given continuation.
    @Override
    public Object invoke(Object obj) {
        // The captured values are copied in constructor order, so a new field must be added here
        // as well or the rerun copy would lose it.
        return new PostMessageCoroutine(this.this$0, this.$commentId, this.$kind, this.$contextId, this.$text, (Continuation) obj).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Arguments go in the order commentId, kind, contextId, text, matching
        // PostMessageService.postMessage.
        return this.this$0.postMessageApi.postMessage(this.$commentId, this.$kind, this.$contextId, this.$text);
    }
}
