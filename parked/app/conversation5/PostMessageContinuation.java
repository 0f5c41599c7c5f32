package app.conversation5;

import he.t_2;

import kotlin.ResultKt;

import ne.e_2;
import ne.h_2;

import te.l_2;

@e_2(c = "com.jalvevel.manager.domain.personal.conversation.PersonalConversationInteractor$postMessage$1", f = "PersonalConversationInteractor.kt", l = {}, m = "invokeSuspend")
public final class PostMessageContinuation extends h_2 implements l_2 {
    // Rethrows when the incoming result holds a failure; otherwise returns t_2.a.
    @Override
    public final Object f(Object obj) {
        ResultKt.throwOnFailure(obj);
        return t_2.a;
    }

    // The new instance is discarded; the same result check runs inline on t_2.a.
    @Override
    public Object invoke(Object continuation) {
        le.d_2 completion = (le.d_2) continuation;
        new PostMessageContinuation(completion);
        t_2 unit = t_2.a;
        ResultKt.throwOnFailure(unit);
        return unit;
    }

    public PostMessageContinuation(le.d_2<? super PostMessageContinuation> continuation) {
        super(1, (le.d_2) continuation);
    }
}
