/*
 * Suspend lambda behind PersonalConversationInteractor.refreshPages. It posts Unit to the
 * interactor's pageDataInvalidObservable and then completes with Unit. invokeSuspend and invoke
 * each perform exactly one post per call, and both do it after a Result failure check.
 */
package app.conversation5;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.observer.ObserverRegistry;

import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.jalvevel.manager.domain.personal.conversation.PersonalConversationInteractor$refreshPages$1", f = "PersonalConversationInteractor.kt", l = {}, m = "invokeSuspend")
public final class RefreshPagesContinuation extends SuspendLambda implements Function1<Object, Object> {
    // Needed to reach pageDataInvalidObservable; it is copied into each instance that invoke
    // creates.
    public final PersonalConversationInteractor interactor;

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ObserverRegistry<Unit> observable = this.interactor.pageDataInvalidObservable;
        Unit unit = Unit.INSTANCE;
        // The post happens only after the failure check, so a failed result posts nothing.
        observable.postValue(unit);
        return unit;
    }

    @Override
    public Object invoke(Object o) {
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) o;
        PersonalConversationInteractor owner;
        // The new instance is not used; the post below goes to this instance's owner, which is the
        // same interactor.
        new RefreshPagesContinuation(owner = this.interactor, completion);
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        owner.pageDataInvalidObservable.postValue(unit);
        return unit;
    }

    // The continuation is null for the template that refreshPages creates; invoke receives the
    // completion to use.
    public RefreshPagesContinuation(PersonalConversationInteractor interactor, kotlin.coroutines.Continuation<? super RefreshPagesContinuation> continuation) {
        super(1, (kotlin.coroutines.Continuation) continuation);
        this.interactor = interactor;
    }
}
