/*
 * Suspend lambda behind PersonalConversationInteractor.postMessage. It holds no state of its own,
 * so every path through it ends the same way: a Result failure check, then Unit.
 */
package app.conversation5;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.jalvevel.manager.domain.personal.conversation.PersonalConversationInteractor$postMessage$1", f = "PersonalConversationInteractor.kt", l = {}, m = "invokeSuspend")
public final class PostMessageContinuation extends SuspendLambda implements Function1<Object, Object> {
    // Rethrows when the incoming result holds a failure; otherwise returns Unit.INSTANCE.
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }

    // The new instance is discarded; the same result check runs inline on Unit.INSTANCE.
    @Override
    public Object invoke(Object continuation) {
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) continuation;
        new PostMessageContinuation(completion);
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        return unit;
    }

    // Arity 1 matches Function1; the continuation is the completion to resume, which is null for
    // the template instance that postMessage creates.
    public PostMessageContinuation(kotlin.coroutines.Continuation<? super PostMessageContinuation> continuation) {
        super(1, (kotlin.coroutines.Continuation) continuation);
    }
}
