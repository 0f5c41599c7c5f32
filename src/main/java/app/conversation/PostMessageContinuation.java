/*
 * Runs the blocking postMessage on behalf of the dispatcher's sendMessage. The lambda captures the
 * comment id, the optional parent id, the kind and the text, and returns Unit. Both invoke and
 * invokeSuspend call the same repository method. If the kind is unknown, the repository throws
 * before any request is sent.
 */
package app.conversation;

import app.common.ContextId;

import kotlin.coroutines.Continuation;

import app.conversation2.MessageKind;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.ResultKt;

@DebugMetadata(c = "com.jalvevel.data.conversation.ConversationRepositoryWorkerDispatcher$postMessage$1", f = "ConversationRepositoryWorkerDispatcher.kt", l = {}, m = "invokeSuspend")
public final class PostMessageContinuation extends SuspendLambda implements Function1<Object, Object> {
    public final ContextId commentId;
    // Null when the message has no parent; it is passed on unchanged.
    public final ContextId parentId;
    public final MessageKind kind;
    public final String text;

    public final ConversationRepositoryWorkerDispatcher dispatcher;

    public PostMessageContinuation(ConversationRepositoryWorkerDispatcher dispatcher, ContextId contextId, ContextId contextId2, MessageKind messageKind, String str, Continuation<? super PostMessageContinuation> continuation) {
        // Arity 1 matches Function1: the lambda receives only its continuation.
        super(1, (Continuation) continuation);
        this.dispatcher = dispatcher;
        this.commentId = contextId;
        this.parentId = contextId2;
        this.kind = messageKind;
        this.text = str;
    }

    @Override
    public Object invoke(Object continuation) {
        // the new instance is unused; the block runs inline below
        new PostMessageContinuation(dispatcher, commentId, parentId, kind, text, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // Unit is never a failed Result, so this check never throws and the post always runs.
        ResultKt.throwOnFailure(unit);
        dispatcher.repository.postMessage(commentId, parentId, kind, text);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed Result that was passed in on resume before posting, so the message is
        // not sent after a failure.
        ResultKt.throwOnFailure(obj);
        dispatcher.repository.postMessage(commentId, parentId, kind, text);
        return Unit.INSTANCE;
    }
}
