/*
 * Coroutine body for SelectedFilterDispatcher.resetState(), launched through worker.execute so
 * nobody awaits it. invokeSuspend rethrows a failed resume value, then calls
 * controller.resetState(). SelectedFilterStore implements that by installing an empty filter and
 * posting it, rather than restoring the initial filter. It returns Unit.
 */
package filters;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.jalvevel.data.filters.SelectedFilterRepositoryWorkerDispatcher$resetState$1", f = "SelectedFilterRepositoryWorkerDispatcher.kt", l = {}, m = "invokeSuspend")
public final class ResetSelectedFilterContinuation extends SuspendLambda implements Function1<Object, Object> {
    public final SelectedFilterDispatcher dispatcher;

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.dispatcher.controller.resetState();
        return Unit.INSTANCE;
    }

    public ResetSelectedFilterContinuation(SelectedFilterDispatcher selectedFilterDispatcher, Continuation<? super ResetSelectedFilterContinuation> continuation) {
        super(1, (Continuation) continuation);
        this.dispatcher = selectedFilterDispatcher;
    }

    @Override
    public Object invoke(Object obj) {
        // Each run gets a fresh instance bound to its own continuation.
        return new ResetSelectedFilterContinuation(this.dispatcher, (Continuation) obj).invokeSuspend(Unit.INSTANCE);
    }
}
