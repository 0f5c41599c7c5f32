/*
 * Single-argument suspend lambda that OverviewInteractor.get hands to the worker. Through either
 * entry point it calls buildOverview on the stored interactor and returns that response.
 * invokeSuspend first rethrows a failed result passed to it. invoke builds a fresh action bound to
 * the given continuation and produces the overview through it directly, without suspending.
 */
package app.engagement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(
        c = "com.jalvevel.manager.domain.overview.OverviewInteractor$get$1",
        f = "OverviewInteractor.kt",
        l = {},
        m = "invokeSuspend"
)
public final class GetOverviewAction extends SuspendLambda implements Function1<Object, Object> {
    public final OverviewInteractor interactor;

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result passed in is rethrown here, before any fetching starts.
        kotlin.ResultKt.throwOnFailure(obj);
        return OverviewInteractor.buildOverview(this.interactor);
    }

    @Override
    public Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        // The copy keeps the same interactor, so the response matches what this instance would
        // build. throwOnFailure on Unit does not throw, because Unit is not a failure result.
        GetOverviewAction action = new GetOverviewAction(this.interactor, continuation);
        kotlin.ResultKt.throwOnFailure(Unit.INSTANCE);
        return OverviewInteractor.buildOverview(action.interactor);
    }

    public GetOverviewAction(OverviewInteractor interactor, Continuation<? super GetOverviewAction> continuation) {
        // Arity 1 matches Function1. The continuation may be null, as get passes it.
        super(1, (Continuation) continuation);
        this.interactor = interactor;
    }
}
