package app.conversation;

import app.context.Continuation;

import app.coroutines.CoroutineInfo;
import app.coroutines.SuspendBlock;

import app.functions.Callback;

import app.lang.Unit;

import kotlin.ResultKt;

@CoroutineInfo(c = "com.jalvevel.data.conversation.ConversationRepositoryWorkerDispatcher$refreshPages$1", f = "ConversationRepositoryWorkerDispatcher.kt", l = {}, m = "invokeSuspend")
public final class RefreshPagesContinuation extends SuspendBlock implements Callback {

    public final ConversationRepositoryWorkerDispatcher dispatcher;

    public RefreshPagesContinuation(
            ConversationRepositoryWorkerDispatcher dispatcher,
            Continuation<? super RefreshPagesContinuation> continuation
    ) {
        super(1, continuation);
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
        // Unit is never a failure result, so this check cannot throw.
        ResultKt.throwOnFailure(unit);
        dispatcher.repository.invalidate();
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value carries a failure, before invalidating.
        ResultKt.throwOnFailure(obj);
        dispatcher.repository.invalidate();
        return Unit.INSTANCE;
    }
}
