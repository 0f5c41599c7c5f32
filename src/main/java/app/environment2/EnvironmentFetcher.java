/*
 * Background task behind getEnvironment. When it runs, it reads the saved selection through the
 * interactor. It returns a SelectedEnvironment that adds the interactor's allowed-to-change flag
 * to the stored endpoint and pinning values. It keeps only the interactor reference, so each run
 * reads the selection afresh.
 */
package app.environment2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;

public final class EnvironmentFetcher extends SuspendLambda implements Function1<Object, Object> {
    public final EnvironmentSwitcherInteractor interactor;

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        SelectedEnvironmentDomain selectedEnvironment = EnvironmentSwitcherInteractor.getSelectedEnvironment(this.interactor);
        return new SelectedEnvironment(selectedEnvironment.endpoint, selectedEnvironment.isSSLPinningEnabled, this.interactor.isSSLPinningValueChangeAllowed);
    }

    @Override
    public Object invoke(Object completion) {
        // Builds a new task bound to the given completion and runs its body at once with Unit, a
        // non-failure result, so the throwOnFailure check passes.
        return new EnvironmentFetcher(this.interactor, (Continuation)completion).invokeSuspend(Unit.INSTANCE);
    }

    public EnvironmentFetcher(EnvironmentSwitcherInteractor interactor, Continuation<? super EnvironmentFetcher> completion) {
        super(1, (Continuation)completion);
        this.interactor = interactor;
    }
}
