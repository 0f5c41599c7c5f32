/*
 * Coroutine body behind get: it only checks the incoming result, then runs the interactor's
 * fetchInsights and returns its response.
 */
package garririx;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.jalvevel.manager.domain.driver.insights.GarriRixInteractor$get$1", f = "GarriRixInteractor.kt", l = {}, m = "invokeSuspend")
public final class GetInsightsCoroutine extends SuspendLambda implements Function1<Continuation<? super InteractorGetResponse>, Object> {
    // Interactor captured at creation and passed on to each copy that invoke makes.
    public final GarriRixInteractor this$0;

    public GetInsightsCoroutine(GarriRixInteractor garriRixInteractor, Continuation<? super GetInsightsCoroutine> continuation) {
        super(1, (Continuation) continuation);
        this.this$0 = garriRixInteractor;
    }

    @Override
    public final Object invoke(Continuation<? super InteractorGetResponse> continuation) {
        // Each invoke runs a fresh instance with Unit as the start value, so one coroutine object
        // can be started more than once.
        return new GetInsightsCoroutine(this.this$0, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value is a failure; otherwise the value is ignored.
        ResultKt.throwOnFailure(obj);
        return GarriRixInteractor.fetchInsights(this.this$0);
    }
}
