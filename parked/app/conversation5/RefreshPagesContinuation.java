package app.conversation5;

import he.t_2;

import kotlin.ResultKt;

import ne.e_2;
import ne.h_2;

import app.observer.ObserverRegistry;

import te.l_2;

@e_2(c = "com.jalvevel.manager.domain.personal.conversation.PersonalConversationInteractor$refreshPages$1", f = "PersonalConversationInteractor.kt", l = {}, m = "invokeSuspend")
public final class RefreshPagesContinuation extends h_2 implements l_2 {
    public final PersonalConversationInteractor interactor;

    // Each run posts to the interactor's observable, so observers reload even if nothing changed.
    @Override
    public final Object f(Object obj) {
        ResultKt.throwOnFailure(obj);
        ObserverRegistry<t_2> observable = this.interactor.pageDataInvalidObservable;
        t_2 unit = t_2.a;
        observable.postValue(unit);
        return unit;
    }

    // Runs the same steps as f inline on the captured interactor; the new instance is discarded.
    @Override
    public Object invoke(Object o) {
        le.d_2 completion = (le.d_2) o;
        PersonalConversationInteractor owner;
        new RefreshPagesContinuation(owner = this.interactor, completion);
        t_2 unit = t_2.a;
        ResultKt.throwOnFailure(unit);
        owner.pageDataInvalidObservable.postValue(unit);
        return unit;
    }

    // interactor must be non-null, since both bodies dereference it without a check.
    public RefreshPagesContinuation(PersonalConversationInteractor interactor, le.d_2<? super RefreshPagesContinuation> continuation) {
        super(1, (le.d_2) continuation);
        this.interactor = interactor;
    }
}
