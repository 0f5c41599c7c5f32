/*
 * Suspend lambda behind getIsPageDataInvalidObservable. When run, it checks the prior result and
 * returns the interactor's page-data observable as it is, with no waiting and no side effects.
 * Each invoke call builds a fresh instance around the same interactor and runs its body at once.
 */
package app.conversation2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

/* compiled from: ConversationInteractor.kt */
@DebugMetadata(c = "com.example.manager.domain.conversation.ConversationInteractor$getIsPageDataInvalidObservable$1", f = "ConversationInteractor.kt", l = {}, m = "invokeSuspend")
public final class ConversationInteractorImpl$IsPageDataInvalidObservable extends SuspendLambda implements Function1<Object, Object> {
    // Interactor whose observable field is read; it is set once in the constructor.
    public final ConversationInteractorImpl interactor;

    public ConversationInteractorImpl$IsPageDataInvalidObservable(ConversationInteractorImpl conversationInteractorImpl, Continuation<? super ConversationInteractorImpl$IsPageDataInvalidObservable> continuation) {
        // Arity one matches Function1, whose single argument is the continuation.
        super(1, (Continuation) continuation);
        this.interactor = conversationInteractorImpl;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return this.interactor.pageDataChangedObservable;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object p1) {
        return new ConversationInteractorImpl$IsPageDataInvalidObservable(this.interactor, (Continuation) p1).invokeSuspend(Unit.INSTANCE);
    }
}
