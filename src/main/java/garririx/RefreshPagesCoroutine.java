/*
 * Coroutine body behind refreshPages: after checking the incoming result, it resets the engagement
 * driver repository's state and then builds the same response that get builds.
 */
package garririx;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.jalvevel.manager.domain.driver.insights.GarriRixInteractor$refreshPages$1", f = "GarriRixInteractor.kt", l = {}, m = "invokeSuspend")
public final class RefreshPagesCoroutine extends SuspendLambda implements Function1<Continuation<? super InteractorGetResponse>, Object> {
    // Interactor captured at creation; every copy made by invoke shares it.
    public final GarriRixInteractor this$0;

    public RefreshPagesCoroutine(GarriRixInteractor garriRixInteractor, Continuation<? super RefreshPagesCoroutine> continuation) {
        super(1, (Continuation) continuation);
        this.this$0 = garriRixInteractor;
    }

    @Override
    public final Object invoke(Continuation<? super InteractorGetResponse> continuation) {
        // Starts a fresh instance with Unit as the start value, as GetInsightsCoroutine does.
        return new RefreshPagesCoroutine(this.this$0, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Runs before fetchInsights, so the engagement driver lookup that follows works from a
        // reset repository.
        this.this$0.engagementDriverRepository.resetState();
        return GarriRixInteractor.fetchInsights(this.this$0);
    }
}
