/*
 * Suspend lambda run by refreshPages that clears the interactor's conversation repository and
 * returns Unit. It awaits nothing, so it finishes as soon as the clear call returns.
 */
package app.conversation2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

/* compiled from: ConversationInteractor.kt */
@DebugMetadata(c = "com.example.manager.domain.conversation.ConversationInteractor$refreshPages$1", f = "ConversationInteractor.kt", l = {}, m = "invokeSuspend")
public final class ConversationInteractorImpl$RefreshPages extends SuspendLambda implements Function1<Object, Object> {
    public final ConversationInteractorImpl interactor;

    public ConversationInteractorImpl$RefreshPages(ConversationInteractorImpl conversationInteractorImpl, Continuation<? super ConversationInteractorImpl$RefreshPages> continuation) {
        super(1, (Continuation) continuation);
        this.interactor = conversationInteractorImpl;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The repository cleared here is the same instance that loadPage, loadFirstPage and
        // postMessage use.
        this.interactor.paginatedConversationRepository.clear();
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object p1) {
        // Each invoke wraps the same interactor in a new instance and passes Unit as the prior
        // result, so throwOnFailure lets it through.
        return new ConversationInteractorImpl$RefreshPages(this.interactor, (Continuation) p1).invokeSuspend(Unit.INSTANCE);
    }
}
