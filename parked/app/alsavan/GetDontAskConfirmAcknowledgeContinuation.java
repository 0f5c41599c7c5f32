package app.alsavan;

import he.t_2;

import app.context.d_2;

import ne.e_2;
import ne.h_2;

import te.l_2;

@e_2(c = "com.jalvevel.network.uxflows.AlsaVanAPIServiceWorkerDispatcher$getDontAskConfirmAcknowledge$1", f = "AlsaVanAPIServiceWorkerDispatcher.kt", l = {}, m = "invokeSuspend")
public final class GetDontAskConfirmAcknowledgeContinuation extends h_2 implements l_2 {
    public final AlsaVanAPIServiceWorkerDispatcher dispatcher;

    public GetDontAskConfirmAcknowledgeContinuation(AlsaVanAPIServiceWorkerDispatcher pushNotificationApiServiceWorkerDispatcher, d_2<? super GetDontAskConfirmAcknowledgeContinuation> continuation) {
        super(1, (d_2) continuation);
        this.dispatcher = pushNotificationApiServiceWorkerDispatcher;
    }

    @Override
    public Object invoke(Object obj) {
        // A fresh instance is bound to the given continuation, so one template can start many
        // runs.
        return new GetDontAskConfirmAcknowledgeContinuation(this.dispatcher, (d_2) obj).f(t_2.a);
    }

    @Override
    public final Object f(Object result) {
        kotlin.c_2.b(result);
        // The service's Boolean becomes the Deferred's value.
        return this.dispatcher.service.getDontAskConfirmAcknowledge();

    }
}
