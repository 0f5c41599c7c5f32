/*
 * Implements the environment switcher on top of a repository and a worker. A read returns a
 * Deferred built from a fetch task. Each write runs a task that loads the current selection,
 * replaces one field by copying, and saves the result. Every task reads through
 * getSelectedEnvironment, so the stored selection is the one state they share. The allowed flag
 * given at construction gates only pinning changes, not endpoint changes.
 */
package app.environment2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.ResultKt;
import task.Deferred;
import task.Launcher;
import task.TranslatedException;

public final class EnvironmentSwitcherInteractor implements EnvironmentSwitcher {
    /**
     * Decides whether enableSSLPinning may write at all, and is copied into each
     * SelectedEnvironment the fetcher returns.
     */
    public final boolean isSSLPinningValueChangeAllowed;
    public final EnvironmentSwitcherRepository environmentSwitcherRepository;
    public final Launcher worker;

    public EnvironmentSwitcherInteractor(Launcher worker, EnvironmentSwitcherRepository environmentSwitcherRepository, boolean isSSLPinningValueChangeAllowed) {
        Intrinsics.checkNotNullParameter(worker, "worker");
        Intrinsics.checkNotNullParameter(environmentSwitcherRepository, "environmentSwitcherRepository");
        this.worker = worker;
        this.environmentSwitcherRepository = environmentSwitcherRepository;
        this.isSSLPinningValueChangeAllowed = isSSLPinningValueChangeAllowed;
    }

    public static final SelectedEnvironmentDomain getSelectedEnvironment(EnvironmentSwitcherInteractor $this) {
        try {
        // Shared by the fetcher and both write tasks; each reads the current selection here before
        // acting on it.
        return (SelectedEnvironmentDomain)Deferred.DefaultImpls.awaitWithDefaults($this.environmentSwitcherRepository.getSelectedEnvironment(), null, 1, null);
        } catch (TranslatedException e) {
            // Passed on undeclared, as the Kotlin original did.
            throw sneakyThrow(e);
        }
    }

    /**
     * The cast to T is unchecked and erased, so the same exception object is thrown as it is. The
     * RuntimeException return type only lets callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public Deferred<SelectedEnvironment> getEnvironment() {
        // Each call wraps a new fetcher, so every Deferred reflects the selection as read when its
        // task runs.
        return this.worker.create(new EnvironmentFetcher(this, null));
    }

    @Override
    public void enableSSLPinning(boolean enable) {
        class EnableSslPinning extends SuspendLambda implements Function1<Object, Object> {
            @Override
            public final Object invokeSuspend(Object $result) {
                ResultKt.throwOnFailure($result);
                // When changes are not allowed, the task ends without reading or saving, so the
                // call is a silent no-op.
                if (!EnvironmentSwitcherInteractor.this.isSSLPinningValueChangeAllowed) {
                    return Unit.INSTANCE;
                }
                // Mask 1 keeps the stored endpoint and ignores the null passed in; only the flag
                // takes enable. For example, stored (staging, false) with enable true saves
                // (staging, true).
                EnvironmentSwitcherInteractor.this.environmentSwitcherRepository.saveSelectedEnvironment(SelectedEnvironmentDomain.copy$default(EnvironmentSwitcherInteractor.getSelectedEnvironment(EnvironmentSwitcherInteractor.this), null, enable, 1));
                return Unit.INSTANCE;
            }

            @Override
            public Object invoke(Object completion) {
                return new EnableSslPinning(enable, (Continuation)completion).invokeSuspend(Unit.INSTANCE);
            }

            EnableSslPinning(boolean enable, Continuation<? super EnableSslPinning> completion) {
                super(1, (Continuation)completion);
            }
        }

        // Any value the worker returns is not used, so the caller gets no signal when the save
        // finishes or fails.
        this.worker.execute(new EnableSslPinning(enable, null));
    }

    @Override
    public void setEndpoint(Endpoint endpoint) {
        class SetEndpoint extends SuspendLambda implements Function1<Object, Object> {
            @Override
            public final Object invokeSuspend(Object $result) {
                ResultKt.throwOnFailure($result);
                // Mask 2 keeps the stored pinning flag, so the false passed here is ignored. For
                // example, stored (production, true) with endpoint development saves (development,
                // true).
                EnvironmentSwitcherInteractor.this.environmentSwitcherRepository.saveSelectedEnvironment(SelectedEnvironmentDomain.copy$default(EnvironmentSwitcherInteractor.getSelectedEnvironment(EnvironmentSwitcherInteractor.this), endpoint, false, 2));
                return Unit.INSTANCE;
            }

            @Override
            public Object invoke(Object completion) {
                return new SetEndpoint(endpoint, (Continuation)completion).invokeSuspend(Unit.INSTANCE);
            }

            SetEndpoint(Endpoint endpoint, Continuation<? super SetEndpoint> completion) {
                super(1, (Continuation)completion);
            }
        }

        // As with pinning, the caller is not told when the save completes.
        this.worker.execute(new SetEndpoint(endpoint, null));
    }
}
